/*
 * Confirms the JavaScript prompt with the EditText's text as it is at the moment the button is
 * clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * Prompt ok click listener.
 */
public final class PromptOkListener implements DialogInterface.OnClickListener {
  public final JsPromptResult promptResult;
  public final EditText promptInput;

  public PromptOkListener(JsPromptResult promptResult, EditText promptInput) {
    this.promptResult = promptResult;
    this.promptInput = promptInput;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String input = promptInput.getText().toString();
    promptResult.confirm(input);
  }
}
