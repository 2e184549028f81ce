// Stand-in for the game's class com.mojang.brigadier.CommandDispatcher: holds the command tree, parses input word by word and runs the command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    /**
     * A repeated register replaces the root of that name here, whereas Brigadier merges the new
     * node's command and children into the existing node.
     */
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    /** Adds a top-level command (a later one with the same name replaces it). */
    public void register(LiteralArgumentBuilder<S> command) { roots.put(command.getLiteral(), command); }

    /** Host: the registered top-level commands by name. */
    public Map<String, LiteralArgumentBuilder<S>> getRoots() { return Collections.unmodifiableMap(roots); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Collection<? extends ArgumentBuilder<S, ?>> candidates = roots.values();
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        int pos = 0;
        while (pos < input.length()) {
            if (node != null) {
                if (input.charAt(pos) != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", input, pos);
                pos++;
            }
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException failure = null;
            int[] end = {pos};
            for (ArgumentBuilder<S, ?> c : sorted(candidates)) {
                if (!c.getRequirement().test(source)) continue;
                if (c instanceof LiteralArgumentBuilder<?> l) {
                    int e = pos + l.getLiteral().length();
                    if (input.startsWith(l.getLiteral(), pos) && (e == input.length() || input.charAt(e) == ' ')) { end[0] = e; next = c; break; }
                } else if (c instanceof RequiredArgumentBuilder<?, ?> r) {
                    try {
                        Object v = r.getType().parse(input, pos, end);
                        if (end[0] == pos) throw new CommandSyntaxException("Expected " + r.getName(), input, pos);
                        args.put(r.getName(), v);
                        next = c;
                        break;
                    } catch (CommandSyntaxException e) { failure = e; }
                }
            }
            if (next == null) {
                if (failure != null) throw failure;
                int wordEnd = input.indexOf(' ', pos);
                throw new CommandSyntaxException(node == null ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command",
                        input, wordEnd < 0 ? input.length() : wordEnd);
            }
            node = next;
            pos = end[0];
            candidates = node.getArguments();
        }
        if (node == null || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error", input, pos);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    /** Literals are tried before arguments. */
    private List<ArgumentBuilder<S, ?>> sorted(Collection<? extends ArgumentBuilder<S, ?>> nodes) {
        List<ArgumentBuilder<S, ?>> l = new ArrayList<>(nodes);
        l.sort(Comparator.comparingInt(n -> n instanceof LiteralArgumentBuilder ? 0 : 1));
        return l;
    }
}
