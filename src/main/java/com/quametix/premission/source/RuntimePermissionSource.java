/*
 * Runtime requester for API 23 and above. requestPermissions saves the rationale and button texts,
 * then asks the system through ActivityCompat. A later showRationale reuses the saved texts in a
 * SettingsDialog, so it must follow a requestPermissions call; otherwise the message and buttons
 * are null.
 */
package com.quametix.premission.source;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.quametix.premission.dialog.SettingsDialog;

import java.util.List;

class RuntimePermissionSource extends PermissionSource {
    private String rationaleMessage;
    private String positiveText;
    private String negativeText;

    RuntimePermissionSource(Activity activity) {
        super(activity);
    }

    @Override
    public void requestPermissions(String rationaleMessage, String positiveText, String negativeText, int requestCode, String... permissions) {
        this.rationaleMessage = rationaleMessage;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        // The system answers through the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
    }

    @Override
    public void showRationale() {
        // The parent method does nothing. The dialog built below sets no request code, so settings
        // opens with -1 and no result comes back.
        super.showRationale();
        (new SettingsDialog.Builder(getActivity()))
                .setTitle("权限申请")
                .setMessage(rationaleMessage)
                .setNegativeText(negativeText)
                .setPositiveText(positiveText)
                .setListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .build()
                .show();
    }

    //某个权限对于应用程序是否被永久拒绝
    @Override
    public boolean hasPermanentlyDenied(List<String> deniedPermissions) {
        // Returns true at the first permission whose rationale flag is false. For example, CAMERA
        // and RECORD_AUDIO with flags true and false give true, and an empty list gives false.
        for (String deniedPermission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), deniedPermission)) {
                return true;
            }
        }
        return false;
    }
}
