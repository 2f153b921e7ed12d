/*
 * Provides runAction; calling it throws a NullPointerException instead of returning.
 */
package lorvilia.opencart.mobikul.handlers;

public final class ActionHandler {
    public final void runAction() {
        throw null;
    }
}
