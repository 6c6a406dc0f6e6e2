package ir.qualanor.app;

import backend.ShopBackend;

/**
 * Starts the back-end replacement (stubs/backend) on the port Surefire gives in backend.port, where
 * Urls.baseUrl (system property shop.baseUrl) points the app. Each start gives a freshly seeded
 * store; the previous server is stopped first.
 */
final class TestBackend {
    static ShopBackend server;

    private TestBackend() {
    }

    static synchronized ShopBackend start() {
        stop();
        server = ShopBackend.start(Integer.getInteger("backend.port"));
        return server;
    }

    static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
