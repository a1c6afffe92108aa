/*
 * Holds four shared heuristics: two with no algorithm and two using FirstStrong.INSTANCE, each
 * pair split by a false or true flag.
 */
package text.compat;

import bidi.TextDirectionHeuristicImpl;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionHeuristicImpl LTR = new TextDirectionHeuristicImpl(null, false);
    public static final TextDirectionHeuristicImpl RTL = new TextDirectionHeuristicImpl(null, true);
    public static final TextDirectionHeuristicImpl FIRSTSTRONG_LTR = new TextDirectionHeuristicImpl(FirstStrong.INSTANCE, false);
    public static final TextDirectionHeuristicImpl FIRSTSTRONG_RTL = new TextDirectionHeuristicImpl(FirstStrong.INSTANCE, true);
}
