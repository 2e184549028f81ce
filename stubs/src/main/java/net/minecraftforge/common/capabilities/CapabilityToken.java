// Stand-in for the game's class net.minecraftforge.common.capabilities.CapabilityToken: an anonymous subclass captures the capability's type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

public abstract class CapabilityToken<T> {
    /** Host: the type name written as this token's type argument. */
    protected final String getType() {
        if (getClass().getGenericSuperclass() instanceof ParameterizedType p)
            return p.getActualTypeArguments()[0].getTypeName();
        throw new IllegalStateException("CapabilityToken must be created as an anonymous subclass with a type");
    }
}
