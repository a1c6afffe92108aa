/*
 * Declares a BaseViewModel subclass that adds no fields or methods.
 */
package alarms.ui;

import z6.BaseViewModel;

public final class EmptyViewModel extends BaseViewModel {
}
