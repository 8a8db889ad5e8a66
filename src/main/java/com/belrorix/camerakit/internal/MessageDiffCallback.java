/*
 * Stateless diff comparator, shared through INSTANCE, that decides whether an old and a new
 * ViewState are the same item.
 */
package com.belrorix.camerakit.internal;

public final class MessageDiffCallback implements DiffComparator {
    public static final MessageDiffCallback INSTANCE = new MessageDiffCallback();

    @Override
    public final boolean areItemsSame(Object obj, Object obj2) {
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        Checks.checkNotNullParameter(viewState, "old");
        Checks.checkNotNullParameter(viewState2, "new");
        // A HideState old value matches only a new value of exactly the same class, whatever its
        // fields.
        if (viewState instanceof HideState) {
            return viewState.getClass() == viewState2.getClass();
        }
        // Content states match only when the new one is also a ContentState with equal content;
        // any other old type throws NoWhenBranchException.
        if (viewState instanceof ContentState) {
            return (viewState2 instanceof ContentState) && Checks.areEqual(((ContentState) viewState).getContent(), ((ContentState) viewState2).getContent());
        }
        throw new NoWhenBranchException();
    }
}
