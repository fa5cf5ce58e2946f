/*
 * An Android AsyncTask taking no parameters or progress values and yielding a Token.
 */
package net.brasarex.entity;

import android.os.AsyncTask;

public class WeiboPushTask extends AsyncTask<Void, Void, Token> {
    @Override
    protected Token doInBackground(Void... params) {
        return null;
    }
}
