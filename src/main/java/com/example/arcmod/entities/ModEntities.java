/*
 * Declares the mod's five projectile-style entity types and hands them to Forge's deferred entity
 * registry under the "arcmod" namespace. Each field holds a RegistryObject whose supplier builds
 * the EntityType only when Forge fires the registry event, so get() on these fields works only
 * after that event. register must be called with the mod event bus during setup, or no supplier
 * runs and every field stays unbound.
 */
package com.example.arcmod.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * Shared registrar for every entity type below. Its namespace plus each id string gives the
     * full registry key, e.g. "arcmod:electric_ball".
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "arcmod");

    // Elektrik Topu Projectile
    public static final RegistryObject<EntityType<ModElectricBallProjectile>> ELECTRIC_BALL =
        ENTITIES.register("electric_ball", () ->
            EntityType.Builder.<ModElectricBallProjectile>m_20704_(ModElectricBallProjectile::new, MobCategory.MISC)
                .m_20699_(0.5F, 0.5F)
                .m_20702_(8)
                .m_20717_(10)
                .m_20712_("electric_ball")
        );

    // Engram Projectile
    public static final RegistryObject<EntityType<ModEngramProjectile>> ENGRAM =
        ENTITIES.register("engram", () ->
            EntityType.Builder.<ModEngramProjectile>m_20704_(ModEngramProjectile::new, MobCategory.MISC)
                .m_20699_(0.5F, 0.5F)
                .m_20702_(8)
                .m_20717_(10)
                .m_20712_("engram")
        );

    public static final RegistryObject<EntityType<KizilKodBlade>> KIZIL_KOD_BLADE =
        ENTITIES.register("kizil_kod_blade", () ->
            EntityType.Builder.<KizilKodBlade>m_20704_(KizilKodBlade::new, MobCategory.MISC)
                .m_20699_(0.4F, 0.4F)
                .m_20702_(8)
                .m_20717_(10)
                .m_20712_("kizil_kod_blade")
        );

    /**
     * Uses larger values than its siblings: 1.0F instead of 0.4F–0.6F for the float pair, 12
     * instead of 8, and 5 instead of 10.
     */
    public static final RegistryObject<EntityType<KizilBlaster>> KIZIL_BLASTER =
        ENTITIES.register("kizil_blaster", () ->
            EntityType.Builder.<KizilBlaster>m_20704_(KizilBlaster::new, MobCategory.MISC)
                .m_20699_(1.0F, 1.0F)
                .m_20702_(12)
                .m_20717_(5)
                .m_20712_("kizil_blaster")
        );

    public static final RegistryObject<EntityType<KodAtesi>> KOD_ATESI =
        ENTITIES.register("kod_atesi", () ->
            EntityType.Builder.<KodAtesi>m_20704_(KodAtesi::new, MobCategory.MISC)
                .m_20699_(0.6F, 0.6F)
                .m_20702_(8)
                .m_20717_(10)
                .m_20712_("kod_atesi")
        );

    /**
     * Must run during mod construction, before the registry event fires, so the suppliers above
     * are picked up.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
