package session;

import android.os.Bundle;

/** The result code and extras of a custom command. */
public final class CommandResult {
    public final int resultCode;
    public final Bundle extras = new Bundle();

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
