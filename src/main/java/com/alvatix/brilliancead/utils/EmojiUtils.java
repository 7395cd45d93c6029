package com.alvatix.brilliancead.utils;

import com.vdurmont.emoji.EmojiParser;

public class EmojiUtils {
    private EmojiUtils() {
        // This throws even if reached through reflection, so the class is used only through its
        // static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Convert emoji characters to their aliases
     *
     * @param input String with raw emoji characters
     * @return String with emoji aliases
     */

    public static String toAliases(String input) {
        // emoji-java replaces each raw emoji with its alias, for example 😄 becomes :smile:. Other
        // text is kept as it is.
        return EmojiParser.parseToAliases(input);
    }
    /**
     * Convert emoji aliases to emoji characters
     *
     * @param input String with emoji aliases
     * @return String with raw emoji characters
     */
    public static String toUnicode(String input) {
        // This is the inverse of toAliases. Aliases it does not recognise stay as plain text.
        return EmojiParser.parseToUnicode(input);
    }
}
