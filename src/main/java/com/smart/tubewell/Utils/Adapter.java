/*
 * Binds a list of ListItem rows into a RecyclerView, one inflated list_item layout per row,
 * showing title, location, a start and end time, and an icon, dot and label chosen from each
 * item's tube_state and tube_operation strings. onCreateViewHolder builds a ViewHolder that caches
 * every child view and sends whole-row clicks to the CustomItemClickListener. onBindViewHolder
 * then fills that holder for a position and sends taps on the inner rel view to the
 * SwitchListenerAdapter. Because holders are recycled, each bind first clears tap effects before
 * choosing a state branch, and views that no branch sets keep what an earlier bind left.
 */
package com.smart.tubewell.Utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.tubewell.CustomItemClickListener;
import com.smart.tubewell.ListItem;
import com.smart.tubewell.R;
import com.smart.tubewell.SwitchListenerAdapter;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
    /**
     * The caller's list itself, held by reference, so items the caller adds or removes show here
     * once the RecyclerView is notified.
     */
    ArrayList<ListItem> arraylist;
    Context context;
    /**
     * Overwritten at the start of every onBindViewHolder call and read only within that call, so
     * they hold the values of the row bound most recently.
     */
    String tube_state, tube_operation;
    /**
     * Receives taps on a whole row, with the holder's layout position at the moment of the tap.
     */
    CustomItemClickListener customItemClickListener;
    /**
     * Receives taps on the rel view inside a row, with the position given to the bind that set the
     * listener.
     */
    SwitchListenerAdapter mSwitchListenerAdapter;
    /**
     * Refers to the holder from the latest onBindViewHolder call; each bind overwrites it.
     */
    ViewHolder holder;

    /**
     * Nothing is checked here: a null list fails at the first getItemCount call, and a null
     * listener fails only when its kind of tap happens.
     */
    public Adapter(ArrayList<ListItem> list, Context context, CustomItemClickListener customItemClickListener, SwitchListenerAdapter mSwitchListenerAdapter) {
        this.arraylist = list;
        this.context = context;
        this.customItemClickListener = customItemClickListener;
        this.mSwitchListenerAdapter = mSwitchListenerAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own size parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // This listener is set once per holder, not per bind, so it cannot rely on anything the
        // bind sets.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getLayoutPosition is read at tap time, so after items move the listener gets the
                // row's current position, not the one it had when this holder was created.
                customItemClickListener.onItemClick(view, viewHolder.getLayoutPosition());
            }
        });
        return viewHolder;
    }

    /**
     * Fills the holder for one position: text first, then a reset of tap and label state, then one
     * nested branch on state and operation that sets the icon, dot, label and times.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        this.holder = holder;

        // Title and location come straight from the item, and none of the branches below touch
        // them again.
        holder.location.setText(arraylist.get(position).getLocation());
        holder.title.setText(arraylist.get(position).getTitle());
        // tube_state picks the branch and tube_operation the on or off variant within it. Both
        // must be non-null because equals is called on them. A pair that matches no branch leaves
        // the icon, dot, labels and times as the last bind set them.
        tube_state = arraylist.get(position).getTube_state();

        tube_operation = arraylist.get(position).getTube_operation();

        // A new listener replaces the old one on every bind, so rel reports the position of the
        // item now shown; that position is the bind argument captured when the listener is made.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch listener is told first, and the visual lock below follows whatever it
                // does.
                mSwitchListenerAdapter.classOnClick(view, position);

                // This click dims the row to 30% opacity, shows the Lottie overlay and disables
                // rel so a second tap cannot resend. The next bind of this holder undoes these.
                holder.main.setAlpha(0.3f);
                holder.animation_view.setVisibility(View.VISIBLE);

                // setFillAfter keeps rel in the rotate animation's end pose after it finishes,
                // until clearAnimation runs on a later bind.
                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);
                myAnim.setFillAfter(true);
                holder.rel.startAnimation(myAnim);
                holder.rel.setEnabled(false);

            }
        });


        // Undo what a tap, or a biometric or script row, left on this recycled holder.
        holder.main.setAlpha(1f);
        holder.animation_view.setVisibility(View.GONE);
        holder.rel.clearAnimation();
        holder.rel.setEnabled(true);
        holder.text_bio.setVisibility(View.GONE);
        holder.text_script.setVisibility(View.GONE);

        // Branch "5" swaps the mode label for no_electric_text: operation "1" gives the elec icon
        // and "Electricity Available", and "0" gives the noelec icon and "No Electricity". The dot
        // is red either way.
        if (tube_state.equals("5")) {
            if (tube_operation.equals("1")) {
                holder.imageView.setImageResource(R.drawable.elec);
                holder.gif_img.setImageResource(R.drawable.reddot);
                holder.text_manual.setVisibility(View.GONE);
                holder.text_mobile.setVisibility(View.GONE);
                holder.text_schedule.setVisibility(View.GONE);
                holder.text_schedule2.setVisibility(View.GONE);
                holder.no_electric_text.setVisibility(View.VISIBLE);
                holder.no_electric_text.setText("Electricity Available");

                // A start time equal to the string "Null" hides the field, and any other value is
                // shown with " - " appended. For start "06:00" and end "08:00" the two views read
                // "06:00 - " and "08:00", together "06:00 - 08:00". Every branch below repeats
                // this test.
                if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                    holder.start_time.setVisibility(View.GONE);

                } else {
                    holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                    holder.start_time.setVisibility(View.VISIBLE);
                }
                // The end time is tested on its own, so a row can show a start with no end, or the
                // reverse.
                if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                    holder.end_time.setVisibility(View.GONE);
                } else {
                    holder.end_time.setVisibility(View.VISIBLE);
                    holder.end_time.setText(arraylist.get(position).getEnd_time());
                }

            } else if (tube_operation.equals("0")) {
                holder.imageView.setImageResource(R.drawable.noelec);
                holder.gif_img.setImageResource(R.drawable.reddot);
                holder.text_manual.setVisibility(View.GONE);
                holder.text_mobile.setVisibility(View.GONE);
                holder.text_schedule.setVisibility(View.GONE);
                holder.text_schedule2.setVisibility(View.GONE);
                holder.no_electric_text.setVisibility(View.VISIBLE);
                holder.no_electric_text.setText("No Electricity");

                if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                    holder.start_time.setVisibility(View.GONE);

                } else {
                    holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                    holder.start_time.setVisibility(View.VISIBLE);
                }
                if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                    holder.end_time.setVisibility(View.GONE);
                } else {
                    holder.end_time.setVisibility(View.VISIBLE);
                    holder.end_time.setText(arraylist.get(position).getEnd_time());
                }
            }

        } else {
            Log.e("worked","worked");
            // Every state other than "5" hides no_electric_text here, since a recycled holder may
            // have shown it for a "5" row.
            holder.no_electric_text.setVisibility(View.GONE);
            // State "3" uses the schedule icons: operation "1" shows text_schedule with a green
            // dot, and "0" shows text_schedule2 with a red dot.
            if (tube_state.equals("3")) {
                if (tube_operation.equals("1")) {
                    holder.imageView.setImageResource(R.mipmap.schedule_on);
                    holder.gif_img.setImageResource(R.drawable.greendot);

                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.VISIBLE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);

                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }


                } else if (tube_operation.equals("0")) {
                    holder.imageView.setImageResource(R.mipmap.schedule_off);
                    holder.gif_img.setImageResource(R.drawable.reddot);
                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.VISIBLE);
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);

                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }
                }
            } else if (tube_state.equals("2")) {
                if (tube_operation.equals("1")) {
                    holder.imageView.setImageResource(R.drawable.manual_on);
                    holder.gif_img.setImageResource(R.drawable.greendot);
                    holder.text_manual.setVisibility(View.VISIBLE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);

                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }

                } else if (tube_operation.equals("0")) {
                    holder.imageView.setImageResource(R.drawable.manual_off);
                    holder.gif_img.setImageResource(R.drawable.reddot);
                    holder.text_manual.setVisibility(View.VISIBLE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }
                }

            } else if (tube_state.equals("1")) {
                if (tube_operation.equals("1")) {
                    holder.imageView.setImageResource(R.drawable.on);
                    holder.gif_img.setImageResource(R.drawable.greendot);
                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.VISIBLE);
                    holder.text_mobile.setText("Mobile On");
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }

                } else if (tube_operation.equals("0")) {
                    holder.imageView.setImageResource(R.drawable.off);
                    holder.gif_img.setImageResource(R.drawable.reddot);
                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.VISIBLE);
                    holder.text_mobile.setText("Mobile Off");
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }
                }

            } else if (tube_state.equals("4")) {
                if (tube_operation.equals("1")) {
                    holder.imageView.setImageResource(R.mipmap.biometric_on);
                    holder.gif_img.setImageResource(R.drawable.greendot);
                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    holder.text_bio.setVisibility(View.VISIBLE);
                    holder.text_bio.setText("Biometeric On");

                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }

                } else if (tube_operation.equals("0")) {
                    holder.imageView.setImageResource(R.mipmap.biometric_off);
                    holder.gif_img.setImageResource(R.drawable.reddot);
                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    holder.text_bio.setVisibility(View.VISIBLE);
                    holder.text_bio.setText("Biometeric Off");
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }
                }

            } else if (tube_state.equals("6")) {
                if (tube_operation.equals("1")) {
                    holder.imageView.setImageResource(R.mipmap.script_on);
                    holder.gif_img.setImageResource(R.drawable.greendot);
                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    holder.text_bio.setVisibility(View.GONE);
                    holder.text_script.setVisibility(View.VISIBLE);
                    holder.text_script.setText("Script On");
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }

                } else if (tube_operation.equals("0")) {
                    holder.imageView.setImageResource(R.mipmap.script_off);
                    holder.gif_img.setImageResource(R.drawable.reddot);
                    holder.text_manual.setVisibility(View.GONE);
                    holder.text_mobile.setVisibility(View.GONE);
                    holder.text_schedule.setVisibility(View.GONE);
                    holder.text_schedule2.setVisibility(View.GONE);
                    holder.text_bio.setVisibility(View.GONE);
                    holder.text_script.setVisibility(View.VISIBLE);
                    holder.text_script.setText("Script Off");
                    if (arraylist.get(position).getStart_time().equals("Null") || arraylist.get(position).getStart_time().equals(null)) {
                        holder.start_time.setVisibility(View.GONE);
                    } else {
                        holder.start_time.setText(arraylist.get(position).getStart_time() + " - ");
                        holder.start_time.setVisibility(View.VISIBLE);
                    }
                    if (arraylist.get(position).getEnd_time().equals("Null") || arraylist.get(position).getEnd_time().equals(null)) {
                        holder.end_time.setVisibility(View.GONE);
                    } else {
                        holder.end_time.setVisibility(View.VISIBLE);
                        holder.end_time.setText(arraylist.get(position).getEnd_time());
                    }
                }
            }

        }

    }

    /**
     * Returns the list's size at each call, so the count follows the caller's list that the
     * constructor stored.
     */
    @Override
    public int getItemCount() {

        return arraylist.size();
    }

    /**
     * Looks up each child view once, when the holder is created, so binds only set text, images,
     * visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, text_manual, text_bio,text_script, no_electric_text, location, text_schedule, text_schedule2, text_mobile, text_mobile2, start_time, end_time, status;
        RelativeLayout rel, main;
        ImageView showTime;
        ImageView imageView;
        GifImageView gif_img;

        LottieAnimationView animation_view;


        public ViewHolder(View v) {
            super(v);

            // animation_view is the Lottie overlay that a rel tap shows and every bind hides
            // again.
            animation_view = v.findViewById(R.id.animation_view);
            main = v.findViewById(R.id.main);
            title = v.findViewById(R.id.title);
            status = v.findViewById(R.id.status);
            start_time = v.findViewById(R.id.start_time);
            end_time = v.findViewById(R.id.end_time);
            // The icon lives in the view with id circleview.
            imageView = v.findViewById(R.id.circleview);
            gif_img = v.findViewById(R.id.gif_img);
            text_manual = v.findViewById(R.id.text_manual);
            // no_electric_text is the view with id text_2.
            no_electric_text = v.findViewById(R.id.text_2);
            location = v.findViewById(R.id.location);
            text_mobile = v.findViewById(R.id.text_mobile);
            text_mobile2 = v.findViewById(R.id.text_mobile2);
            text_schedule = v.findViewById(R.id.text_schedule);
            text_schedule2 = v.findViewById(R.id.text_schedule2);
            text_bio = v.findViewById(R.id.text_bio);
            text_script = v.findViewById(R.id.text_script);
            // rel is the tappable area with its own listener and rotate animation, separate from
            // the whole-row click wired in onCreateViewHolder.
            rel = v.findViewById(R.id.rel);
        }

    }
}
