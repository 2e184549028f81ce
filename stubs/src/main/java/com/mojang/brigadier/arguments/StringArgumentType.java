// Stand-in for the game's class com.mojang.brigadier.arguments.StringArgumentType: string arguments (here: a single unquoted word).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {}

    /** One word: the characters 0-9 A-Z a-z _ - . + (parsing stops at any other character). */
    public static StringArgumentType word() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public String parse(String input, int start, int[] end) throws CommandSyntaxException {
        int i = start;
        while (i < input.length() && allowed(input.charAt(i))) i++;
        end[0] = i;
        return input.substring(start, i);
    }

    private static boolean allowed(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }
}
