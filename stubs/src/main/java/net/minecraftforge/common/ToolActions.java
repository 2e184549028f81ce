// Stand-in for the game's class net.minecraftforge.common.ToolActions: the tool actions the mod checks.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction PICKAXE_DIG = ToolAction.get("pickaxe_dig");
}
