// Stand-in for the ExoMedia library (com.devbrackets.android.exomedia), written from this app's calls.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
