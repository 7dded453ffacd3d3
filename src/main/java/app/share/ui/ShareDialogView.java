/*
 * Lists the callbacks the create-share presenter uses to update its form, show choice lists and
 * open the share.
 */
package app.share.ui;

import android.os.Bundle;

public interface ShareDialogView {

  void showCreating();

  void openShare(Bundle args);

  void setExpireText(String text);

  void setAccessText(String text);

  void showExpireChoices(int checkedItem, String... items);

  void showAccessChoices(int checkedItem, String... items);

  void showPasswordInput();
}
