/*
 * Lets a hosting activity pass its activity results on to a platform.
 */
package com.brisaria.social.platform;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
