package com.fennora.openscape.csta;

import com.fennora.openscape.csta.provider.CstaEventIndicator;
import com.fennora.openscape.csta.provider.CstaEventObject;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.provider.CstaProvider;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaTransports;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.CstaServerStandIn;
import standin.FrameListener;

/**
 * Starts the CSTA server stand-in on a free loopback port, with the switch's devices 1001 to
 * 1004, and connects a provider to it over TCP; every event reaches {@link #events}.
 */
public abstract class StandInTest {
	/**
	 * Made anew before each test, so that no calls, monitors or forwarding carry over between
	 * tests.
	 */
	protected CstaServerStandIn standIn;
	/** The port of the stand-in's listener that the provider connects to, and how to stop it. */
	protected int port;
	protected AutoCloseable listener;
	protected CstaProvider provider;
	/**
	 * A thread-safe queue, because the provider adds events to it while the test thread polls it.
	 */
	protected final BlockingQueue<CstaEventObject> events = new LinkedBlockingQueue<CstaEventObject>();

	@BeforeEach
	void startStandIn() throws Exception {
		standIn = new CstaServerStandIn(Arrays.asList("1001", "1002", "1003", "1004"));
		// This has to run before connect, because configuration() reads the port that listen()
		// sets.
		listen();
		provider = new CstaProvider();
		connect(provider, false);
		provider.registerEventListener(events::add);
	}

	/** Starts the stand-in's listener that the provider connects to. */
	protected void listen() throws Exception {
		FrameListener tcp = FrameListener.tcp(standIn, 0);
		port = tcp.getPort();
		listener = tcp::close;
	}

	protected CstaConfiguration configuration() {
		CstaConfiguration cfg = new CstaConfiguration("127.0.0.1", port);
		cfg.setTransportType(CstaTransports.TCP);
		return cfg;
	}

	protected void connect(CstaProvider p, boolean keepAlive) throws Exception {
		CstaConfiguration cfg = configuration();
		cfg.setKeepAlive(keepAlive);
		p.connectToSystem(cfg);
	}

	@AfterEach
	void stopStandIn() throws Exception {
		// A second disconnect may throw. The listener is closed after it either way.
		try {
			provider.disconnectFromSystem();
		} catch (RuntimeException e) {
			// a test that disconnected already
		}
		listener.close();
	}

	/** Events that arrived while a test waited for another one, in their order. */
	private final List<CstaEventObject> passed = new ArrayList<CstaEventObject>();

	/** Takes the first event of that type on that device (any device for null), waiting for it. */
	protected CstaEventObject awaitEvent(CstaEventType type, String dn) throws InterruptedException {
		// The device must match fqnDn exactly.
		return await(e -> e.evtType == type && (dn == null || dn.equals(e.fqnDn)), type + " on " + dn);
	}

	protected CstaEventObject awaitEvent(CstaEventIndicator indicator) throws InterruptedException {
		return await(e -> e.evtInd == indicator, "an event with " + indicator);
	}

	/**
	 * Events set aside by earlier waits are searched first, so an event that came early is not
	 * lost. Each event is returned at most once.
	 */
	private CstaEventObject await(Predicate<CstaEventObject> wanted, String what) throws InterruptedException {
		for (int i = 0; i < passed.size(); i++) {
			if (wanted.test(passed.get(i))) {
				return passed.remove(i);
			}
		}
		while (true) {
			// The 10-second limit starts again with every event that is not the wanted one.
			CstaEventObject event = events.poll(10, TimeUnit.SECONDS);
			if (event == null) {
				throw new AssertionError("no " + what);
			}
			if (wanted.test(event)) {
				return event;
			}
			passed.add(event);
		}
	}

	/** Waits until the stand-in has received that many requests holding the text. */
	protected void awaitRequests(String text, int count) throws InterruptedException {
		// A count of 0 returns at once.
		long end = System.currentTimeMillis() + 10000;
		while (standIn.received.stream().filter(r -> r.contains(text)).count() < count) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the stand-in got fewer than " + count + " requests with " + text);
			}
			Thread.sleep(20);
		}
	}
}
