// Stand-in for the game's class net.minecraft.world.item.CreativeModeTab: a creative tab with title, icon and a generator of its entries.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder b) {
        this.title = b.title;
        this.icon = b.icon;
        this.generator = b.generator;
    }

    public static Builder builder() { return new Builder(); }

    /** Host: runs the tab's generator and returns the stacks it put in, in order. */
    public List<ItemStack> buildContents() {
        List<ItemStack> out = new ArrayList<>();
        if (generator != null) generator.accept(new ItemDisplayParameters(true), item -> out.add(new ItemStack(item)));
        return out;
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }

    @FunctionalInterface
    public interface Output {
        /** accept: adds one stack of the item to the tab. */
        void m_246326_(Item item);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        /** title. */
        public Builder m_257941_(Component title) { this.title = title; return this; }
        /** icon. */
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        /** displayItems. */
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        /** build. */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
