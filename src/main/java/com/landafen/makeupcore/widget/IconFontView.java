/*
 * A TextView that draws glyphs from a bundled icon font and picks its text resource from the
 * view's current state. The constructor reads one resource id per state from styled attributes
 * into stateTextList. refreshDrawableState records the pressed, selected, focused and enabled
 * flags as four ViewStates in currentStates and then calls updateText. updateText first tries the
 * optional list from setStateListText, where an entry matches only if all its states are current,
 * and otherwise falls back to the single-state attribute entries. The text changes only when a
 * match carries a positive resource id.
 */
package com.landafen.makeupcore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

import com.landafen.beautymakeup.selfiecamera.R;

public class IconFontView extends TextView{
    /**
     * Each flag has a positive and a negative member, so every refresh records exactly one of each
     * pair.
     */
    public enum ViewState{
        PRESSED,UNPRESSED,SELECTED,UNSELECTED,FOCUSED,UNFOCUSED,ENABLED,DISABLED
    }
    public static final class StateTextList{
        public final class StateTextEntry{
            /**
             * An entry matches only when all of these states are current; in the list from
             * setStateListText an empty array matches at once.
             */
            public ViewState[] states;
            public int resourceId;
            public StateTextEntry(ViewState[] states, int resourceId) {
                this.states = states;
                this.resourceId = resourceId;
            }
        }
        public final ArrayList<StateTextEntry> entries = new  ArrayList<StateTextEntry>();
    }
    /**
     * Built in the constructor from the XML attributes; each of its entries holds exactly one
     * state.
     */
    public final StateTextList stateTextList = new StateTextList();
    /**
     * Checked before stateTextList; while it is null only the attribute entries are used.
     */
    public StateTextList stateListText;
    /**
     * Empty until refreshDrawableState first runs, so until then updateText finds no match and the
     * text stays as it is.
     */
    public final ArrayList<ViewState> currentStates = new ArrayList<ViewState>();
    /**
     * Set state text list.
     *
     * @param stateList the state text list
     */
    public void setStateListText(final StateTextList stateList){
        stateListText = stateList;
        // Applies the list at once, using the states recorded by the last refresh.
        updateText();
    }
    /**
     * Instantiates a new icon font view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drops the font's extra top and bottom padding from the text height.
        this.setIncludeFontPadding(false);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf"));
        final TypedArray gravity = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.gravity
        });
        // Reads android:gravity from the same attributes and defaults to CENTER when it is absent.
        setGravity(gravity.getInt(0, Gravity.CENTER));
        gravity.recycle();
        final TypedArray entries = context.obtainStyledAttributes(attrs, R.styleable.IconFontView);
        // getIndexCount counts only the attributes that are actually set, so a state left unset
        // adds no entry.
        for(int index = 0;index < entries.getIndexCount(); index++){
            ViewState viewState = null;
            final int entry = entries.getIndex(index);
            // The resource id of the attribute, or 0 if it is not a reference.
            final int viewClickState = entries.getResourceId(entry, 0);
            int[] styleableAttrs = R.styleable.IconFontView;
            // Index-to-state mapping: 0 DISABLED, 1 ENABLED, 2 FOCUSED, 3 PRESSED, 4 SELECTED, 5
            // UNFOCUSED, 6 UNPRESSED, 7 UNSELECTED; any other index adds nothing.
            if(entry == 3)
                viewState = ViewState.PRESSED;
            if(entry == 6)
                viewState = ViewState.UNPRESSED;
            if(entry == 4)
                viewState = ViewState.SELECTED;
            if(entry == 7)
                viewState = ViewState.UNSELECTED;
            if(entry == 2)
                viewState = ViewState.FOCUSED;
            if(entry == 5)
                viewState = ViewState.UNFOCUSED;
            if(entry == 1)
                viewState = ViewState.ENABLED;
            if(entry == 0)
                viewState = ViewState.DISABLED;
            // Entries keep attribute order, and the fallback search takes the first one that
            // matches.
            if(viewState != null)
                stateTextList.entries.add(stateTextList.new StateTextEntry(new ViewState[]{viewState}, viewClickState));
        }
        entries.recycle();
    }
    @Override
    public final void refreshDrawableState() {
        super.refreshDrawableState();
        // Rebuilt on every refresh, so the list always holds four states in the order pressed,
        // selected, focused, enabled.
        currentStates.clear();
        if(isPressed())currentStates.add(ViewState.PRESSED);else currentStates.add(ViewState.UNPRESSED);
        if(isSelected())currentStates.add(ViewState.SELECTED);else currentStates.add(ViewState.UNSELECTED);
        if(isFocused())currentStates.add(ViewState.FOCUSED);else currentStates.add(ViewState.UNFOCUSED);
        if(isEnabled())currentStates.add(ViewState.ENABLED);else currentStates.add(ViewState.DISABLED);
        updateText();
    }
    public final void updateText(){
        boolean updated = false;
        if(stateListText != null){
            final ArrayList<ViewState> currentStates = this.currentStates;
            // the first entry whose states are all present decides the text
            search:
            for(StateTextList.StateTextEntry state : stateListText.entries){
                // An entry with no states ends the whole search: it sets the text if its id is
                // positive, and otherwise the attribute fallback runs and later entries are
                // skipped.
                if(state.states.length == 0){
                    updated = state.resourceId > 0;
                    if(updated){
                        setText(state.resourceId);
                        return;
                    }
                    break;
                }else
                for(int index = 0;index < state.states.length;index++){
                    final ViewState viewState = state.states[index];
                    boolean isStateAvailable = false;
                    for(ViewState it : currentStates){
                        if(viewState == it){
                            isStateAvailable = true;
                            break;
                        }
                    }
                    if(isStateAvailable){
                        if(index == state.states.length - 1){
                            // A full match with id 0 still ends the search but leaves updated
                            // false, so the attribute fallback runs.
                            updated = state.resourceId > 0;
                            if(updated)
                                setText(state.resourceId);
                            break search;
                        }
                    }else 
                        break;
                }
            }
        }
        // Example: with the states PRESSED, UNSELECTED, UNFOCUSED, ENABLED and the entries
        // [DISABLED→a, PRESSED→b, ENABLED→c], DISABLED is absent and PRESSED is present, so the
        // text becomes b. If nothing matches, the text is left unchanged.
        if(!updated){
            int resourceId = 0;
            final ArrayList<ViewState> currentStates = this.currentStates;
            for(StateTextList.StateTextEntry state : stateTextList.entries){
                // Each attribute entry holds exactly one state, so only index 0 is read.
                final ViewState viewState = state.states[0];
                boolean isStateAvailable = false;
                for(ViewState it : currentStates){
                    if(viewState == it){
                        isStateAvailable = true;
                        break;
                    }
                }
                if(isStateAvailable){
                    resourceId = state.resourceId;
                }
                if(resourceId > 0)
                    break;
            }
            if(resourceId > 0)
                setText(resourceId);
        }
    }
}
