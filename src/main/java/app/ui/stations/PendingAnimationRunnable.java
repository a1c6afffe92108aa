/*
 * Runs one batch of queued animations for PendingItemAnimator. Before each item's animation
 * starts, its holder is added to the owner's matching set: moveAnimations, changeAnimations or
 * addAnimations. A listener removes the holder again on end and calls dispatchFinishedWhenDone.
 * After the loop, the batch list is emptied and removed from the owner's movesList, changesList or
 * additionsList, so a batch is not started twice. Items must be ItemChangeInfo for mode 0,
 * ClickHandler for mode 1 and ViewHolder otherwise, or the cast fails.
 */
package app.ui.stations;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import util.ViewUtils;

/**
 * Starts one batch of pending animations: moves for mode 0, changes for mode 1
 * and additions for any other mode.
 */
public final class PendingAnimationRunnable implements Runnable {
    public final int mode;
    /**
     * Raw list whose element type depends on mode; run empties it.
     */
    public final ArrayList items;
    public final PendingItemAnimator owner;

    public PendingAnimationRunnable(ArrayList items, PendingItemAnimator owner, int mode) {
        this.mode = mode;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ArrayList moves = items;
                Iterator it = moves.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ItemChangeInfo info = (ItemChangeInfo) next;
                    // Throws NullPointerException only if owner is null.
                    owner.getClass();

                    RecyclerView.ViewHolder holder = info.holder;
                    View view = holder.itemView;

                    // Example: a move from (0,0) to (100,40) gives deltaX 100 and deltaY 40, so
                    // both axes animate. An axis with a zero delta gets no translation target and
                    // is left as it is.
                    int deltaX = info.toX - info.fromX;
                    int deltaY = info.toY - info.fromY;

                    // Animating translation to 0 carries the view from its current offset back to
                    // its laid-out position.
                    if (deltaX != 0) view.animate().translationX(0.0f);
                    if (deltaY != 0) view.animate().translationY(0.0f);

                    // View.animate() returns the same animator each time, so this is the one the
                    // translations above were set on.
                    ViewPropertyAnimator animator = view.animate();
                    // Registered before start so the owner counts the holder as running until the
                    // listener removes it.
                    owner.moveAnimations.add(holder);

                    animator.setDuration(owner.moveDuration)
                            .setListener(new androidx.recyclerview.widget.h_2(owner, holder, view, deltaX, deltaY, animator))
                            .start();
                }
                // Emptied and dropped from movesList so this batch is not started again.
                moves.clear();
                owner.movesList.remove(moves);
                break;
            case 1:
                ArrayList changes = items;
                Iterator it2 = changes.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    ClickHandler change = (ClickHandler) next2;
                    owner.getClass();

                    RecyclerView.ViewHolder oldHolder = change.oldHolder;
                    // Either holder may be null; each side is animated only if its view exists.
                    View view1 = (oldHolder != null) ? oldHolder.itemView : null;

                    RecyclerView.ViewHolder newHolder = change.newHolder;
                    View view2 = (newHolder != null) ? newHolder.itemView : null;

                    ArrayList pending = owner.changeAnimations;

                    if (view1 != null) {
                        // The old view fades to alpha 0 over changeOutDuration while sliding by
                        // the move distance. For example, fromX 10 and toX 60 translate it by 50.
                        ViewPropertyAnimator animator1 = view1.animate().setDuration(owner.changeOutDuration);
                        RecyclerView.ViewHolder oldItem = change.oldHolder;
                        Objects.requireNonNull(oldItem);
                        pending.add(oldItem);
                        animator1.translationX(change.toX - change.fromX);
                        animator1.translationY(change.toY - change.fromY);
                        // Mode 0 makes the listener finish and release oldHolder.
                        animator1.alpha(0.0f).setListener(new ChangeAnimatorListener(owner, change, animator1, view1, 0)).start();
                    }
                    if (view2 != null) {
                        // The new view slides from its current offset back to 0 and fades in to
                        // alpha 1 over changeInDuration; mode 1 makes its listener release
                        // newHolder.
                        ViewPropertyAnimator animator2 = view2.animate();
                        RecyclerView.ViewHolder newItem = change.newHolder;
                        Objects.requireNonNull(newItem);
                        pending.add(newItem);
                        animator2.translationX(0.0f).translationY(0.0f)
                                .setDuration(owner.changeInDuration).alpha(1.0f)
                                .setListener(new ChangeAnimatorListener(owner, change, animator2, view2, 1)).start();
                    }
                }
                // Emptied and dropped from changesList so this batch is not started again.
                changes.clear();
                owner.changesList.remove(changes);
                break;
            default:
                ArrayList adds = items;
                Iterator it3 = adds.iterator();
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    RecyclerView.ViewHolder holder2 = (RecyclerView.ViewHolder) next3;
                    owner.getClass();

                    View view = holder2.itemView;

                    // The item view's own animator gets only a duration and listener here; the
                    // visible effect comes from the child views' separate animations below.
                    ViewPropertyAnimator animator = view.animate();
                    owner.addAnimations.add(holder2);

                    // Any child may be missing from the layout, so every later step checks for
                    // null.
                    ImageView ivIconBubble = (ImageView) view.findViewById(R.id.ivIconBubble);
                    ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
                    ImageButton ibRemove = (ImageButton) view.findViewById(R.id.ibRemove);
                    TextView tvName = (TextView) view.findViewById(R.id.tvName);

                    // The bubble starts at scale 0 so it can grow to full size. The icon is shown
                    // at full alpha with the add image and a dashed circle background.
                    if (ivIconBubble != null) ivIconBubble.setScaleX(0.0f);
                    if (ivIconBubble != null) ivIconBubble.setScaleY(0.0f);
                    if (ivIcon != null) ViewUtils.show(ivIcon);
                    if (ivIcon != null) ivIcon.setAlpha(1.0f);
                    if (ivIcon != null) ivIcon.setImageResource(R.drawable.ic_vector_add_circle);
                    if (ivIcon != null) ivIcon.setBackgroundResource(R.drawable.circle_dashed);
                    // Read after the resets above but before any animation starts; it picks the
                    // ImageSwapRunnable branch for both start and end.
                    boolean isOverlayVisibleBeforeAnimation = (ivIconBubble != null) && ViewUtils.isVisible(ivIconBubble);
                    // The remove button starts transparent and fades in over 200 ms after a 200 ms
                    // delay, so it appears during the second half of the 400 ms bubble and name
                    // animations.
                    if (ibRemove != null) ibRemove.setAlpha(0.0f);
                    if (ibRemove != null) {
                        ViewPropertyAnimator animator1 = ibRemove.animate();
                        if (animator1 != null) {
                            ViewPropertyAnimator animator2 = animator1.setDuration(200L);
                            if (animator2 != null) {
                                ViewPropertyAnimator animator3 = animator2.setStartDelay(200L);
                                if (animator3 != null) {
                                    ViewPropertyAnimator animator4 = animator3.setInterpolator(new DecelerateInterpolator());
                                    if (animator4 != null) {
                                        ViewPropertyAnimator animator5 = animator4.alpha(1.0f);
                                        if (animator5 != null) {
                                            animator5.start();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The bubble grows from scale 0 to 1 over 400 ms. Its start and end actions
                    // set icon and bubble visibility from the flag read above.
                    if (ivIconBubble != null) {
                        ViewPropertyAnimator animator1 = ivIconBubble.animate();
                        if (animator1 != null) {
                            ViewPropertyAnimator animator2 = animator1.setDuration(400L);
                            if (animator2 != null) {
                                ViewPropertyAnimator animator3 = animator2.setInterpolator(new DecelerateInterpolator());
                                if (animator3 != null) {
                                    ViewPropertyAnimator animator4 = animator3.scaleX(1.0f);
                                    if (animator4 != null) {
                                        ViewPropertyAnimator animator5 = animator4.scaleY(1.0f);
                                        if (animator5 != null) {
                                            ViewPropertyAnimator animator6 = animator5.withStartAction(new ImageSwapRunnable(isOverlayVisibleBeforeAnimation, ivIcon, ivIconBubble, 0));
                                            if (animator6 != null) {
                                                ViewPropertyAnimator animator7 = animator6.withEndAction(new ImageSwapRunnable(isOverlayVisibleBeforeAnimation, ivIcon, ivIconBubble, 1));
                                                if (animator7 != null) {
                                                    animator7.start();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The name animates to full alpha and scale with an accelerating curve. No
                    // start values are set here, so it animates from whatever alpha and scale it
                    // already has.
                    if (tvName != null) {
                        ViewPropertyAnimator animator1 = tvName.animate();
                        if (animator1 != null) {
                            ViewPropertyAnimator animator2 = animator1.setDuration(400L);
                            if (animator2 != null) {
                                ViewPropertyAnimator animator3 = animator2.setInterpolator(new AccelerateInterpolator());
                                if (animator3 != null) {
                                    ViewPropertyAnimator animator4 = animator3.alpha(1.0f);
                                    if (animator4 != null) {
                                        ViewPropertyAnimator animator5 = animator4.scaleX(1.0f);
                                        if (animator5 != null) {
                                            ViewPropertyAnimator animator6 = animator5.scaleY(1.0f);
                                            if (animator6 != null) {
                                                animator6.start();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs for addDuration; the first ViewHolderAnimatorListener constructor (mode
                    // 0) releases the holder from addAnimations on end.
                    animator.setDuration(owner.addDuration)
                            .setListener(new ViewHolderAnimatorListener(owner, holder2, view, animator))
                            .start();
                }
                // Emptied and dropped from additionsList so this batch is not started again.
                adds.clear();
                owner.additionsList.remove(adds);
                break;
        }
    }
}
