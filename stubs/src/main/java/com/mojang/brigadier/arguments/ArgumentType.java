// Stand-in for the game's class com.mojang.brigadier.arguments.ArgumentType: parses one argument of a command.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Host: parses `input` starting at `start`; returns the value and sets end[0] to where it stopped. */
    T parse(String input, int start, int[] end) throws CommandSyntaxException;
}
