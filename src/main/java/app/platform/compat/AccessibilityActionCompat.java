/*
 * Wraps a platform accessibility action together with its numeric id, an optional command and an
 * optional argument type, and builds one instance per standard action when the class loads. For
 * the actions gated on an SDK level, the platform's own constant is used only when the running SDK
 * reaches that level; otherwise the constructor builds an action from the id. Equality and hashing
 * rest only on the wrapped platform action, so two wrappers holding equal platform actions compare
 * equal whatever their command or argument type.
 */
package app.platform.compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import app.network.ViewCommand;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_FOCUS;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    /**
     * Numeric id given to the constructor, and also the id used for the fallback platform action
     * when no action object is passed in.
     */
    public final int actionId;
    /**
     * Every instance created in the static block passes null here, so none of the predefined
     * actions carries a command.
     */
    public final ViewCommand command;
    /**
     * Argument type recorded for the action, such as AccessibilitySelectionAction.class for
     * set-selection or AccessibilityProgressAction.class for set-progress; it is null for actions
     * that take no argument type.
     */
    public final Class immutableActionType;
    /**
     * Typed as Object but always holds an AccessibilityNodeInfo.AccessibilityAction, either the
     * one passed in or one built from actionId. equals and hashCode read only this field.
     */
    public final Object platformAction;

    static {
        // Actions without a field are still built, but not kept.
        ACTION_FOCUS = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_FOCUS, null, null);
        // Each call below creates one instance with a null command; only the results assigned to a
        // field stay reachable through this class.
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SELECT, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, null, null);
        ACTION_CLICK = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLICK, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_LONG_CLICK, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null, null);
        // The two movement-granularity actions record AccessibilityActionView.class as their
        // argument type.
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, null, AccessibilityActionView.class);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, null, AccessibilityActionView.class);
        // The two HTML-element actions record AccessibilityScrollView.class as their argument
        // type.
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_NEXT_HTML_ELEMENT, null, AccessibilityScrollView.class);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_PREVIOUS_HTML_ELEMENT, null, AccessibilityScrollView.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_COPY, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_PASTE, null, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CUT, null, null);
        // Set-selection is the only action in the pre-gated group that records
        // AccessibilitySelectionAction.class.
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SET_SELECTION, null, AccessibilitySelectionAction.class);
        ACTION_EXPAND = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_EXPAND, null, null);
        ACTION_COLLAPSE = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_COLLAPSE, null, null);
        ACTION_DISMISS = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_DISMISS, null, null);
        // Set-text records AccessibilityTextAction.class as its argument type.
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SET_TEXT, null, AccessibilityTextAction.class);
        // From here on, the platform constant is passed only when SDK_INT reaches the stated
        // level, and the constant is not read below it. A null makes the constructor build an
        // action from the android.R.id value instead, so below M this entry holds new
        // AccessibilityAction(accessibilityActionShowOnScreen, null).
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null, android.R.id.accessibilityActionScrollToPosition, null, AccessibilityScrollToPosition.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null, android.R.id.accessibilityActionScrollUp, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null, android.R.id.accessibilityActionScrollLeft, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null, android.R.id.accessibilityActionScrollDown, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null, android.R.id.accessibilityActionScrollRight, null, null);
        // The four page actions need Q, a higher level than the M needed by the scroll actions
        // above them.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null, android.R.id.accessibilityActionContextClick, null, null);
        // Set-progress needs N and records AccessibilityProgressAction.class as its argument type.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, null, AccessibilityProgressAction.class);
        // Move-window needs O and records AccessibilityMoveWindowAction.class as its argument
        // type.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, AccessibilityMoveWindowAction.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);
        // The three drag actions share the S_V2 gate.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null);
        // Show-text-suggestions has the highest gate here, TIRAMISU.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null);
    }

    /**
     * platformAction is never null after construction: a null action is replaced by one built
     * from the id with a null label.
     */
    public AccessibilityActionCompat(Object action, int actionId, ViewCommand command, Class argumentType) {
        this.actionId = actionId;
        this.command = command;
        Object platformAction = action;
        // Fallback when the caller passes no action, so platformAction is assigned on every path
        // through the constructor.
        if (platformAction == null) {
            platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, null);
        }
        this.platformAction = platformAction;
        this.immutableActionType = argumentType;
    }

    /**
     * Two instances are equal when their platform actions are equal under the platform's own
     * equals. actionId, command and immutableActionType are not compared, so two wrappers that
     * differ only in command compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        boolean sameType = obj instanceof AccessibilityActionCompat;
        if (!sameType) {
            return false;
        }
        AccessibilityActionCompat other = (AccessibilityActionCompat) obj;
        Object action = this.platformAction;
        Object otherAction = other.platformAction;
        // Two null actions count as equal here. The constructor never leaves platformAction null,
        // so for instances it builds the non-null branch always decides.
        if (action == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!action.equals(otherAction)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals by hashing only the platform action, so equal instances share a hash; 0 is
     * returned for a null action.
     */
    @Override
    public final int hashCode() {
        Object action = this.platformAction;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }
}
