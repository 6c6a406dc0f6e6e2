package co.brimevio.plus.notification.dismiss;

/**
 * Finishes the activity that owns the given holder.
 */
public final class FinishActivityRunnable implements Runnable{
    public final ActionHolder holder;

    public FinishActivityRunnable(ActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The holder, its owner and the activity must all be non-null when this runs, since each
        // is dereferenced without a check.
        this.holder.getOwner().getActivity().finish();
    }
}
