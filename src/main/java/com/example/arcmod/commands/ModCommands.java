/*
 * Registers the /donus_u77 command, which puts the running player into one of four character
 * states or clears the current one. The single word argument is lowercased and first checked
 * against the clearing words. Otherwise the player must hold no character yet, and the switch sets
 * one capability flag and sends all four sync messages: true for the chosen state and false for
 * the other three. Lava and V1ntraa also call their ability managers, onTransform on entry and
 * onRevert when cleared.
 */
package com.example.arcmod.commands;

import com.example.arcmod.abilities.lava.LavaAbilityManager;
import com.example.arcmod.abilities.v1ntraa.V1ntraaAbilityManager;
import com.example.arcmod.capabilities.ModCapabilities;
import com.example.arcmod.network.ModNetwork;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ModCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("donus_u77")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("karakter", StringArgumentType.word())
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_81375_();
                        String karakter = StringArgumentType.getString(context, "karakter").toLowerCase(Locale.ROOT);
                        
                        // Clearing is checked before the already-transformed test, so it works
                        // whether or not a character is active. When no flag is set, none of the
                        // four branches run, yet clearAll still runs and the command reports
                        // success with 1.
                        if (karakter.equals("kaldir") || karakter.equals("kaldır") || karakter.equals("sil")) {
                            // Donusumu kaldir
                            if (ModCapabilities.getKizil(player).isKizilAdam()) {
                                ModNetwork.sendKizilSync(false, player);
                            } else if (ModCapabilities.getLava(player).isLava8891()) {
                                // onRevert is called while the lava flag is still set, because
                                // clearAll only runs after the whole chain.
                                LavaAbilityManager.onRevert(player);
                                ModNetwork.sendLavaSync(false, player);
                            } else if (ModCapabilities.getV1ntraa(player).isV1ntraa()) {
                                V1ntraaAbilityManager.onRevert(player);
                                ModNetwork.sendV1ntraaSync(false, player);
                            } else if (ModCapabilities.getBeratu77(player).isBeratu77()) {
                                ModNetwork.sendBeratu77Sync(false, player);
                            }
                            // The branches are chained with else, so only the first set flag in
                            // the order kizil, lava, v1ntraa, beratu77 gets its revert and false
                            // sync; clearAll then resets every state regardless.
                            ModCapabilities.clearAll(player);
                            // Success messages pass true as the second argument to m_5661_, while
                            // the rejection and default messages pass false.
                            player.m_5661_(Component.m_237113_("§7Donusum kaldirildi!"), true);
                            return 1;
                        }
                        
                        // Zaten bir donusumdeyse hata ver
                        if (ModCapabilities.isAnyCharacter(player)) {
                            // Returning 0 leaves the current state as it is; only one character
                            // may be active, so switching always goes through the clearing words
                            // first.
                            player.m_5661_(Component.m_237113_("§cZaten bir karaktere donustum!Once /donus_u77 kaldir ile kaldir."), false);
                            return 0;
                        }

                        // Arrow cases do not fall through, so each alias group runs exactly one
                        // block, and every matched block then reaches the shared return 1 below.
                        switch (karakter) {
                            case "kizil", "kizil_adam" -> {
                                // The flag is set before the syncs, and all four sync messages go
                                // out so the client ends up with exactly one true state; Kizil and
                                // Beratu77 have no ability-manager call here.
                                ModCapabilities.getKizil(player).setKizilAdam(true);
                                ModNetwork.sendKizilSync(true, player);
                                ModNetwork.sendLavaSync(false, player);
                                ModNetwork.sendV1ntraaSync(false, player);
                                ModNetwork.sendBeratu77Sync(false, player);
                                player.m_5661_(Component.m_237113_("§4§lKizil Adam'a donustun!"), true);
                            }
                            case "lava", "lava8891" -> {
                                ModCapabilities.getLava(player).setLava8891(true);
                                ModNetwork.sendKizilSync(false, player);
                                ModNetwork.sendLavaSync(true, player);
                                ModNetwork.sendV1ntraaSync(false, player);
                                ModNetwork.sendBeratu77Sync(false, player);
                                // onTransform runs only after the flag is set and all four syncs
                                // are sent.
                                LavaAbilityManager.onTransform(player);
                                player.m_5661_(Component.m_237113_("§6§lLAVA8891'e donustun!"), true);
                            }
                            case "v1ntraa" -> {
                                ModCapabilities.getV1ntraa(player).setV1ntraa(true);
                                ModNetwork.sendKizilSync(false, player);
                                ModNetwork.sendLavaSync(false, player);
                                ModNetwork.sendV1ntraaSync(true, player);
                                ModNetwork.sendBeratu77Sync(false, player);
                                V1ntraaAbilityManager.onTransform(player);
                                player.m_5661_(Component.m_237113_("§b§lV1NTRAA'ya donustun!"), true);
                            }
                            case "beratu77", "beratu" -> {
                                ModCapabilities.getBeratu77(player).setBeratu77(true);
                                ModNetwork.sendKizilSync(false, player);
                                ModNetwork.sendLavaSync(false, player);
                                ModNetwork.sendV1ntraaSync(false, player);
                                ModNetwork.sendBeratu77Sync(true, player);
                                player.m_5661_(Component.m_237113_("§9§lBeratu77'ye donustun!"), true);
                            }
                            // An unknown name changes nothing and fails with 0.
                            default -> {
                                player.m_5661_(Component.m_237113_("§cGecersiz karakter! Kullanim: /donus_u77 [kizil_adam|lava8891|v1ntraa|beratu77|kaldir]"), false);
                                return 0;
                            }
                        }
                        return 1;
                    })
                )
        );
    }
}
