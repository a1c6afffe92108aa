/*
 * Decides the direction of text from the Unicode bidirectional class of its characters, honoring
 * explicit embeddings, overrides and their pop marks. getEntryDirection walks forward to the first
 * strong character and getExitDirection walks backward to the last one. Both use a BidiState
 * cursor over the text and report -1, 1 or 0. The class also exposes the left-to-right and
 * right-to-left marks and two shared instances, one per context direction.
 */
package text.compat;

import bidi.TextDirectionHeuristicImpl;

public final class BidiFormatter {
    public static final String LRM;
    public static final String RLM;
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    public final boolean isRtlContext;

    static {
        // makes sure the heuristics are initialized first
        TextDirectionHeuristicImpl defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        // The Unicode left-to-right mark U+200E and right-to-left mark U+200F, each as a one-char
        // string.
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        TextDirectionHeuristicImpl defaultHeuristic = TextDirectionHeuristics.LTR;
        this.isRtlContext = isRtlContext;
    }

    // direction of the first strong character outside of embeddings: -1 ltr, 1 rtl, 0 unknown
    public static int getEntryDirection(CharSequence charSequence) {
        int directionality;
        // BidiState holds the text, its length, the cursor pos and the current char; this pass
        // moves pos forward by one char or by a whole surrogate pair.
        BidiState bidiState = new BidiState(charSequence);
        bidiState.pos = 0;
        int firstNonEmptyLevel = 0;
        int lastEmbeddingDirection = 0;
        int embeddingLevel = 0;
        // Forward pass. LRE and LRO open a left-to-right embedding and RLE and RLO a right-to-left
        // one. PDF closes one and boundary neutrals are skipped. A strong character at level 0
        // decides at once.
        while (true) {
            int pos = bidiState.pos;
            if (firstNonEmptyLevel != 0 || pos >= bidiState.length) {
                break;
            }
            CharSequence text = bidiState.text;
            char current = text.charAt(pos);
            bidiState.current = current;
            if (Character.isHighSurrogate(current)) {
                int codePoint = Character.codePointAt(text, bidiState.pos);
                bidiState.pos = Character.charCount(codePoint) + bidiState.pos;
                directionality = Character.getDirectionality(codePoint);
            } else {
                bidiState.pos++;
                char c = bidiState.current;
                // Chars below U+0700 take their class from the BidiState table; other chars and
                // supplementary code points ask Character.getDirectionality.
                if (c < '\u0700') {
                    directionality = BidiState.LOW_DIRECTIONALITY[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    if (directionality == Character.DIRECTIONALITY_BOUNDARY_NEUTRAL) {
                        continue;
                    }
                    if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING || directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE) {
                        embeddingLevel++;
                        lastEmbeddingDirection = -1;
                        continue;
                    }
                    if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE) {
                        embeddingLevel++;
                        lastEmbeddingDirection = 1;
                        continue;
                    }
                    if (directionality == Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT) {
                        embeddingLevel--;
                        lastEmbeddingDirection = 0;
                        continue;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
                // Any char that is not skipped records the current level; at level 0 that stays 0
                // and the scan goes on, so weak or neutral chars at top level, like digits, never
                // stop it.
                firstNonEmptyLevel = embeddingLevel;
            } else {
                if (embeddingLevel == 0) {
                    return -1;
                }
                firstNonEmptyLevel = embeddingLevel;
            }
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // A direction is still set only when no PDF came after the latest opener, so that opener's
        // direction applies; for example, RLE then 'a' gives 1.
        if (lastEmbeddingDirection != 0) {
            return lastEmbeddingDirection;
        }
        // walk back to find the embedding that holds the first strong character
        while (bidiState.pos > 0) {
            // The loop relies on previousDirectionality moving pos back; a PDF raises the level
            // and each opener lowers it until one sits at firstNonEmptyLevel. For RLE, LRE, PDF,
            // 'x' the level is 1 at 'x', the PDF lifts it to 2, LRE drops it to 1 and RLE matches,
            // giving 1.
            int previousDirectionality = bidiState.previousDirectionality();
            if (previousDirectionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING || previousDirectionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE) {
                if (firstNonEmptyLevel == embeddingLevel) {
                    return -1;
                }
                embeddingLevel--;
            } else if (previousDirectionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING || previousDirectionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE) {
                if (firstNonEmptyLevel == embeddingLevel) {
                    return 1;
                }
                embeddingLevel--;
            } else if (previousDirectionality == Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT) {
                embeddingLevel++;
            }
        }
        // No opener matched the recorded level, so the direction is unknown.
        return 0;
    }

    // direction of the last strong character, scanning backwards: -1 ltr, 1 rtl, 0 unknown
    public static int getExitDirection(CharSequence charSequence) {
        BidiState bidiState = new BidiState(charSequence);
        // Starts at the end; a PDF raises the level because it closes an embedding seen from its
        // end, and an opener lowers it.
        bidiState.pos = bidiState.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (bidiState.pos > 0) {
            int previousDirectionality = bidiState.previousDirectionality();
            if (previousDirectionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (previousDirectionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && previousDirectionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    if (previousDirectionality != Character.DIRECTIONALITY_BOUNDARY_NEUTRAL) {
                        if (previousDirectionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING || previousDirectionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE) {
                            // The opener whose level matches the recorded content gives the exit
                            // direction; for RLE 'x' PDF, the PDF lifts the level to 1, 'x'
                            // records 1, and RLE matches and returns 1.
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                        } else if (previousDirectionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING || previousDirectionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE) {
                            if (lastNonEmptyLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                        } else if (previousDirectionality == Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT) {
                            embeddingLevel++;
                        } else if (lastNonEmptyLevel == 0) {
                            // Records the level of the content char nearest the end that sits
                            // inside an embedding; at level 0 it stays 0 and remains open.
                            lastNonEmptyLevel = embeddingLevel;
                        }
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                } else {
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                }
            } else if (embeddingLevel == 0) {
                return -1;
            } else {
                if (lastNonEmptyLevel == 0) {
                    lastNonEmptyLevel = embeddingLevel;
                }
            }
        }
        return 0;
    }
}
