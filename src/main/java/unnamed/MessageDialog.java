/*
 * Builds and shows a styled message dialog from a Builder that collects text, an icon, buttons, an
 * optional custom view and an optional list. create() inflates one layout and shows or hides each
 * section according to which Builder fields are set. It hides the content area when no content is
 * present and the button bar when no button is set. A message may mark clickable segments inline.
 * List rows are bound by ItemAdapter, which keeps check state per row for single or multiple
 * choice and writes the single choice back to the Builder's checkedItem.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class MessageDialog extends BaseDialog {
    /**
     * Assigned by Builder.create() from the Builder's dismissListener.
     */
    public DismissCallback callback;
    public MessageDialog(Context context) {
        super(context, R.style.MDDialog_Translucent);
    }
    @Override
    public final void show() {
        // Any exception from the base show is printed and swallowed, so a failed show never
        // reaches the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void dismiss() {
        // As in show, any exception from the base dismiss is printed instead of propagated.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * NONE hides row checkboxes. SINGLE keeps one checked row. MULTI toggles each row on its own.
     */
    public enum ChoiceMode {
        NONE,
        SINGLE,
        MULTI
    }

    /**
     * Span applied to each marked segment of a message.
     */
    public static final class LinkSpan extends ClickableSpan {
        public final Builder builder;

        public LinkSpan(Builder builder, int index) {
            this.builder = builder;
        }

        @Override
        public final void onClick(View widget) {
            Objects.requireNonNull(builder);
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // This override does not call super, so the segment takes the paint's link colour but
            // gets no underline.
            ds.setColor(ds.linkColor);
        }
    }
    /**
     * Binds list strings to dialog_item rows. Unless the builder's choice mode is NONE, it keeps a
     * checked flag for each position in checkedStates.
     */
    public static final class ItemAdapter extends BaseRecyclerAdapter<String> {
        public SparseBooleanArray checkedStates;
        public final Builder builder;

        public ItemAdapter(Builder builder, List<String> data) {
            super(data);
            this.builder = builder;
            // In NONE mode checkedStates stays null. setChecked then does nothing and isChecked
            // reports false.
            if (builder.choiceMode != ChoiceMode.NONE) {
                checkedStates = new SparseBooleanArray(data.size());

                for (int i = 0; i < data.size(); i++) {
                    // Only the row at builder.checkedItem starts checked, and the default of -1
                    // checks no row. For example, three items with checkedItem 1 give false, true,
                    // false.
                    checkedStates.put(i, builder.checkedItem == i);
                }
            }

            itemClickListener = new OnItemClickListener() {
                @Override
                public final void onItemClick(int position) {
                    ChoiceMode choiceMode = builder.choiceMode;
                    if (choiceMode != ChoiceMode.NONE) {
                        ChoiceMode SINGLE = ChoiceMode.SINGLE;
                        // In SINGLE mode, a click on the row that is already checked changes
                        // nothing, so one row stays checked. A click on another row unchecks the
                        // old checkedItem, stores the new position in the builder and checks it,
                        // and both rows are redrawn. For example, checkedItem 0 and a click on row
                        // 2 give states false, false, true and set checkedItem to 2.
                        boolean checked = isChecked(position);
                        if (choiceMode == SINGLE) {
                            if (!checked) {
                                setChecked(builder.checkedItem, false);
                                notifyItemChanged(builder.checkedItem);
                                builder.checkedItem = position;
                                setChecked(position, true);
                                notifyItemChanged(position);
                            }
                        } else {
                            // MULTI mode flips only the clicked row and redraws it.
                            setChecked(position, !checked);
                            notifyItemChanged(position);
                        }
                    }

                    Objects.requireNonNull(builder);
                }
            };
        }

        @Override
        public final void bindData(ItemHolder holder, int position, String message) {
            TextView textView = holder.getTextView(R.id.dialog_item_tv);
            textView.setText(message);
            CheckBox checkBox = (CheckBox) holder.getView(R.id.dialog_item_cb);
            if (builder.choiceMode == ChoiceMode.NONE) {
                checkBox.setVisibility(View.GONE);
                // Centred because no checkbox takes up the row.
                textView.setGravity(Gravity.CENTER);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                // The checkbox is set from stored state on every bind, so a recycled row shows the
                // state of its new position.
                checkBox.setChecked(isChecked(position));
            }
        }
        @Override
        public final int getItemLayoutId() {
            return R.layout.dialog_item;
        }
        /**
         * Does nothing when checkedStates is null, which is the case in NONE mode.
         */
        public final void setChecked(int position, boolean checked) {
            if (checkedStates != null) {
                checkedStates.put(position, checked);
            }
        }

        /**
         * A position that was never stored reads as false.
         */
        public final boolean isChecked(int position) {
            return checkedStates != null && checkedStates.get(position);
        }
    }

    /**
     * Holds the mutable settings that create() reads. Its setters return this for chaining.
     * choiceMode starts as NONE and checkedItem as -1, so no row is preselected.
     */
    public static final class Builder {
        public DialogInterface.OnClickListener negativeListener;
        public DismissCallback dismissListener;
        public Context context;
        public String title;
        public String message;
        public View customView;
        public String positiveText;
        public String negativeText;
        public DialogInterface.OnClickListener positiveListener;
        /**
         * Passed to setCanceledOnTouchOutside. create() always enables cancelling with the back
         * key.
         */
        public boolean cancelableOutside = true;
        /**
         * Message text size, applied with unit 1 (dp) in setTextSize. The value 0 keeps the size
         * from the layout.
         */
        public float messageSize = 0.0F;
        public Drawable icon;
        /**
         * Both button setters below reset these flags to true.
         */
        public boolean positiveDismisses = true;
        public boolean negativeDismisses = true;
        public ChoiceMode choiceMode;
        public RecyclerView listView;
        public int checkedItem;
        public RecyclerView recycler;
        public ItemAdapter adapter;
        public String imageUrl;

        public Builder(Context context) {
            this.choiceMode = ChoiceMode.NONE;
            this.checkedItem = -1;
            this.context = context;
        }

        public final Builder setTitleRes(int titleRes) {
            // getText returns a CharSequence. A styled string resource returns a non-String span
            // type, so it is converted with toString().
            this.title = context.getText(titleRes).toString();
            return this;
        }

        public final Builder setMessageRes(int messageRes) {
            // As in setTitleRes, toString() drops any styling carried by the resource.
            this.message = context.getText(messageRes).toString();
            return this;
        }

        public final Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            this.positiveDismisses = true;
            return this;
        }

        public final Builder setPositiveButtonRes(int textRes, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(textRes);
            this.positiveListener = listener;
            this.positiveDismisses = true;
            return this;
        }

        public final Builder setCancelButton() {
            // Replaces any negative listener set earlier with null.
            this.negativeText = context.getString(R.string.cancel);
            this.negativeListener = null;
            this.negativeDismisses = true;
            return this;
        }

        /**
         * Creates a new dialog and inflates a fresh view on each call. hasContent records whether
         * any content section (icon, title, message or custom view) ends up visible.
         */
        public final MessageDialog create() {
            MessageDialog dialog = new MessageDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.md_message_dialog, null);
            View iconSpace = view.findViewById(R.id.icon_space);
            View contentTopSpace = view.findViewById(R.id.content_top_space);
            boolean hasContent = false;
            // With no icon, the icon, its spacer and the top content spacer are all hidden. With
            // an icon, only the spacer is made visible explicitly, and the top spacer keeps its
            // layout visibility.
            if (icon != null) {
                CircleImageView iconView = (CircleImageView) view.findViewById(ad.mediator.R.id.icon);
                iconSpace.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon);
                hasContent = true;
            } else {
                view.findViewById(ad.mediator.R.id.icon).setVisibility(View.GONE);
                iconSpace.setVisibility(View.GONE);
                contentTopSpace.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                ((TextView) view.findViewById(ad.mediator.R.id.title)).setText(title);
                hasContent = true;
            } else {
                view.findViewById(ad.mediator.R.id.title).setVisibility(View.GONE);
            }

            // TextUtils.isEmpty(null) is true, so the subtitle is always hidden.
            if (!TextUtils.isEmpty(null)) {
                ((TextView) view.findViewById(R.id.subtitle)).setText(null);
                hasContent = true;
            } else {
                view.findViewById(R.id.subtitle).setVisibility(View.GONE);
            }

            if (message != null) {
                TextView messageTextView = (TextView) view.findViewById(ad.mediator.R.id.message);
                String messageString = message;
                boolean isSpan = false;
                // Text between "!#" and "#!" is shown as a highlighted clickable span.
                if (messageString.contains("!#") && messageString.contains("#!")) {
                    // offset counts opening markers found so far. Each earlier pair removes four
                    // characters from the text, so subtracting (offset-1)*4 maps positions into
                    // the stripped text. For "a!#bc#!d!#e#!", the first pair (1, 5) becomes span
                    // (1, 3), which is "bc" in "abcde". The second pair (8, 11) becomes (4, 5),
                    // which is "e".
                    int offset = 0;
                    ArrayList<Pair<Integer, Integer>> items = new ArrayList<>();

                    int begin = 0;
                    while (messageString.indexOf("!#", begin) != -1) {
                        ++offset;
                        if (offset < messageString.length()) {
                            begin = messageString.indexOf("!#", begin);
                            if (begin != -1) {
                                int end = messageString.indexOf("#!", begin);
                                // An opening marker with no closing marker ends the scan, and
                                // spans found before it are kept.
                                if (end == -1) {
                                    break;
                                }
                                items.add(new Pair<>(begin - (offset - 1) * 4, end - (offset - 1) * 4 - 2));
                                // The search resumes from the closing marker, so the next pair is
                                // looked for after it.
                                begin = end;
                            }
                        }
                    }

                    // Every marker, paired or not, is removed before the spans are applied.
                    String  messageText= messageString.replaceAll("!#", "").replaceAll("#!", "");
                    SpannableString  spannableString= new SpannableString(messageText);

                    // setSpan throws if a computed range falls outside the stripped text. The
                    // catch then shows the stripped text with no spans.
                    try {
                        for (int i = 0; i < items.size(); ++i) {
                            Pair<Integer, Integer> item = items.get(i);
                            spannableString.setSpan(new LinkSpan(Builder.this, i), item.first, item.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9782ff")), item.first, item.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), item.first, item.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // setText runs on each pass, and the last call carries all the spans.
                            messageTextView.setText(spannableString);
                        }
                    } catch (Exception e) {
                        messageTextView.setText(messageText);
                        e.printStackTrace();
                    }

                    // Without LinkMovementMethod, taps on a ClickableSpan would not reach its
                    // onClick.
                    messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    isSpan = true;
                }

                if (!isSpan) {
                    // A message with no markers is parsed as HTML, so its tags are rendered. A
                    // message with markers is shown without HTML parsing.
                    messageTextView.setText(Html.fromHtml(message));
                }

                if (messageSize != 0.0F) {
                    messageTextView.setTextSize(1, messageSize);
                }

                hasContent = true;
            } else {
                view.findViewById(ad.mediator.R.id.message).setVisibility(View.GONE);
            }


            // isEmpty(null) is true, so the protocol checkbox is always hidden.
            if (TextUtils.isEmpty(null)) {
                view.findViewById(R.id.cb_check).setVisibility(View.GONE);
            } else {
                CheckBox protocolCheckBox = (CheckBox) view.findViewById(R.id.cb_check);
                protocolCheckBox.setVisibility(View.VISIBLE);
                protocolCheckBox.setText(null);
                hasContent = true;
            }

            LinearLayout customPanel = (LinearLayout) view.findViewById(R.id.custom_content_ll);
            if (customView != null) {
                customPanel.setVisibility(View.VISIBLE);
                customPanel.removeAllViews();
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customPanel.addView(customView, layoutParams);
                hasContent = true;
            } else {
                customPanel.setVisibility(View.GONE);
            }

            // With no icon, title, message or custom view, the whole content block is hidden.
            if (!hasContent) {
                view.findViewById(R.id.main_content_ll).setVisibility(View.GONE);
            }

            ImageView imageView = view.findViewById(R.id.theme_bg_iv);
            // The background image view is made visible only when a URL is set. The placeholder
            // colour shows while Glide loads the image.
            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(imageView).load(imageUrl).placeholder(R.color.colorf0f0f0).into(imageView);
            }

            // A RecyclerView is built only when an adapter was supplied, and it becomes listView
            // for the extra_ll section below. Dividers are added only in NONE mode.
            if (adapter != null) {
                recycler = new RecyclerView(context);
                recycler.setHasFixedSize(true);
                recycler.setLayoutManager(new LinearLayoutManager(context, 1, false));
                if(choiceMode == ChoiceMode.NONE){
                    DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
                    decoration.setDrawable(context.getResources().getDrawable(R.drawable.common_bucket_item_divider));
                    recycler.addItemDecoration(decoration);

                }
                if (adapter == null) {
                    adapter = new ItemAdapter(Builder.this, Arrays.asList(null));
                } else {
                    // The supplied adapter's click listener is replaced with one bound to this
                    // Builder, which overrides the choice handling set in the ItemAdapter
                    // constructor.
                    adapter.itemClickListener = new ItemClickListener(Builder.this);
                }

                recycler.setAdapter(adapter);
                listView = recycler;
            }
            LinearLayout extraLayout = (LinearLayout) view.findViewById(R.id.extra_ll);
            // listView can also be set directly on the Builder without an adapter. Any view found
            // here is placed in extra_ll.
            if (listView != null) {
                extraLayout.setVisibility(View.VISIBLE);
                extraLayout.removeAllViews();
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                if (layoutParams == null) {
                    // A view without layout params gets MATCH_PARENT width and WRAP_CONTENT height
                    // (-1, -2).
                    layoutParams = new ViewGroup.LayoutParams(-1, -2);
                }

                extraLayout.addView(listView, layoutParams);
            } else {
                extraLayout.setVisibility(View.GONE);
            }

            boolean hasButton = false;
            if (positiveText != null) {
                ((Button) view.findViewById(R.id.btn_positive)).setText(positiveText);
                view.findViewById(R.id.btn_positive).setOnClickListener(new PositiveClickListener(Builder.this, dialog));
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check);
                // isEmpty(null) is true, so this branch never runs and the positive button stays
                // enabled.
                if (!TextUtils.isEmpty(null) && checkBox.getVisibility() == View.VISIBLE) {
                    Button btnPositive = (Button) view.findViewById(R.id.btn_positive);
                    btnPositive.setEnabled(false);
                    btnPositive.setAlpha(0.5F);
                    checkBox.setOnCheckedChangeListener(new EnableOnCheckListener(btnPositive));
                }

                hasButton = true;
            } else {
                view.findViewById(R.id.btn_positive).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                ((Button) view.findViewById(R.id.btn_negative)).setText(negativeText);
                view.findViewById(R.id.btn_negative).setOnClickListener(new NegativeClickListener(Builder.this, dialog));
                hasButton = true;
            } else {
                view.findViewById(R.id.btn_negative).setVisibility(View.GONE);
            }
            // The neutral button is always hidden.
            view.findViewById(R.id.btn_neutral).setVisibility(View.GONE);

            // The whole button bar is hidden when neither button has text.
            if (!hasButton) {
                view.findViewById(R.id.btn_panel_bbl).setVisibility(View.GONE);
            }

            // Cancelling with the back key is always allowed, while touch-outside cancelling
            // follows cancelableOutside.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelableOutside);
            dialog.setContentView(view);
            dialog.callback = Builder.this.dismissListener;
            return dialog;
        }
    }
    public interface DismissCallback {
    }
}
