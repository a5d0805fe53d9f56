package host;

import org.junit.rules.ExternalResource;

import backend.Backend;

/** Runs the backend stand-in for each test; a test may stop it early to see the app without it. */
public class BackendRule extends ExternalResource {
	private Backend backend;

	@Override
	protected void before() throws Throwable {
		backend = Backend.start();
	}

	@Override
	protected void after() {
		stop();
	}

	public void stop() {
		if (backend != null) {
			backend.stop();
			backend = null;
		}
	}
}
