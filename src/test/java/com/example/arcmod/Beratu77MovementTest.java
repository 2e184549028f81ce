package com.example.arcmod;

import static com.example.arcmod.ArcGame.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Beratu77's charged jump, water running and swimming. */
class Beratu77MovementTest {

    // Double-tapped and held space charges the jump; still water under the player turns
    // to ice that melts back within 60 ticks; in water, holding jump pushes the player along its look.
    @Test
    void chargedJumpWaterRunningAndSwimming() throws InterruptedException {
        chat("/donus_u77 beratu77");
        var jump = mc().f_91066_.f_92089_;
        tap(jump);
        jump.setDown(true);
        tick(15);
        jump.setDown(false);
        tick(1);
        assertEquals(0.8 + 15 / 30.0 * 2.5, client().m_20184_().f_82480_, 1e-9);

        BlockPos under = player().m_20183_().m_7495_();
        level().m_46597_(under, Blocks.f_49990_.m_49966_());
        tick(1);
        assertSame(Blocks.f_50060_, level().m_8055_(under).m_60734_());
        player().m_6021_(under.m_123341_() + 5.5, player().m_20186_(), under.m_123343_() + 0.5); // walks off
        tick(60);
        assertSame(Blocks.f_49990_, level().m_8055_(under).m_60734_());

        Thread.sleep(350); // not a double tap
        level().m_46597_(client().m_20183_(), Blocks.f_49990_.m_49966_());
        client().m_20334_(0, 0, 0);
        jump.setDown(true);
        tick(1);
        jump.setDown(false);
        assertEquals(0.15, client().m_20184_().f_82481_, 1e-9); // looking along +z
    }
}
