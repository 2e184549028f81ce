// Stand-in for the game's class net.minecraft.commands.CommandSourceStack: who runs a command (an entity) and with what permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, int permissionLevel) { this.entity = entity; this.permissionLevel = permissionLevel; }

    /** hasPermission */
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** Host: shows an error (red) to the source, if it is a player. */
    public void sendFailure(Component message) {
        if (entity instanceof ServerPlayer p) p.sendSystemMessage(Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED));
    }
}
