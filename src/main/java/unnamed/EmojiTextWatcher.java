/*
 * Feeds each text change of an EditText to the androidx.emoji2 class b and works on the changed
 * range directly when b's load state is 1. When the state is 0 or 3, it registers a shared
 * callback instead. That callback's a() method calls refreshEmojiSpans on the EditText, which
 * passes the whole editable to b.a().h and then restores the selection. The callback holds the
 * EditText only weakly.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
   public final EditText editText;
   public final boolean forceDisabled;
   /**
    * When false, onTextChanged does no processing at all.
    */
   public boolean emojiEnabled;
   public EditTextRefCallback emojiCallback;

   public EmojiTextWatcher(EditText editText) {
      this.editText = editText;
      this.forceDisabled = false;
      this.emojiEnabled = true;
   }

	// Reprocesses the attached text for state 1, keeping the current selection.
	public static void refreshEmojiSpans(final EditText text, final int state) {
   	// Returns early for any state but 1, and for a null EditText, which the callback passes once
   	// its weak reference has been cleared.
   	if (state != 1 || text == null || !text.isAttachedToWindow()) {
   		return;
	    }
   	Editable editable = text.getEditableText();
   	int selStart = Selection.getSelectionStart(editable);
		int selEnd = Selection.getSelectionEnd(editable);

		androidx.emoji2.text.b.a().h(editable);
   	// Selection reports -1 for a missing end, so only non-negative ends are restored.
   	if (selStart >= 0 && selEnd >= 0) {
			Selection.setSelection(editable, selStart, selEnd);
		} else if (selStart >= 0) {
			Selection.setSelection(editable, selStart);
		} else if (selEnd >= 0) {
			Selection.setSelection(editable, selEnd);
		}
	}


   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      boolean skip;
      if (this.editText.isInEditMode()) {
         skip = true;
      }
      else {
         // forceDisabled is always false from the constructor, so processing also needs b.c() to
         // return true.
         if (!this.emojiEnabled || !this.forceDisabled && !androidx.emoji2.text.b.c()) {
            skip = true;
         }
         else {
            skip = false;
         }
      }

      // Only changes that add at least as many characters as they remove are handled, so a pure
      // deletion is skipped. Example: start 5 and count 3 process the range 5 to 8.
      if (!skip && before <= count && text instanceof Spannable) {
         int loadState = androidx.emoji2.text.b.a().b();
         if (loadState != 0) {
            if (loadState == 1) {
               androidx.emoji2.text.b.a().i((Spannable) text, start, count + start);
               return;
            }

            if (loadState != 3) {
               return;
            }
         }

         // Not ready yet: process the text once loading has finished.
         androidx.emoji2.text.b emojiCompat = androidx.emoji2.text.b.a();
         // Created once and reused for all later changes.
         if (this.emojiCallback == null) {
            this.emojiCallback = new EmojiTextWatcher.EditTextRefCallback(this.editText);
         }

         emojiCompat.j(this.emojiCallback);
     }
   }

   public static final class EditTextRefCallback extends androidx.emoji2.text.b.e {
      public final WeakReference editTextRef;

      public EditTextRefCallback(EditText editText) {
         this.editTextRef = new WeakReference<>(editText);
      }

      @Override
      public final void a() {
          EmojiTextWatcher.refreshEmojiSpans((EditText) this.editTextRef.get(), 1);
      }
   }
}
