// Stand-in for the game's class com.mojang.brigadier.exceptions.CommandSyntaxException: a command input error, with where in the input it happened.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String rawMessage, input;
    private final int cursor;

    public CommandSyntaxException(String message) { this(message, null, -1); }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.rawMessage = message; this.input = input; this.cursor = cursor;
    }

    public String getRawMessage() { return rawMessage; }

    /** Up to 10 characters of input before the cursor followed by "<--[HERE]", or null without input. */
    public String getContext() {
        if (input == null || cursor < 0) return null;
        int c = Math.min(cursor, input.length());
        return (c > 10 ? "..." : "") + input.substring(Math.max(0, c - 10), c) + "<--[HERE]";
    }

    @Override public String getMessage() { String c = getContext(); return c == null ? rawMessage : rawMessage + " at position " + cursor + ": " + c; }
}
