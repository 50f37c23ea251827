package session;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import legacy.SessionCompat;

/** Serves a session to legacy controllers. */
public final class LegacyStub {
    /** The players of the legacy connections, by connection. */
    public static final class Connections {
        public final Map<Integer, PlayerWrapper> players = new HashMap<>();

        public void update(int connection, PlayerWrapper player) throws RemoteException {
            players.put(connection, player);
        }
    }

    public final Connections connections = new Connections();
    public final SessionCompat compat;

    public LegacyStub(SessionCompat compat) {
        this.compat = compat;
    }
}
