/*
 * Every task queued here shares one worker thread, so a slow task delays all later ones.
 */
package com.soldatec.walls.prfer.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for database and file work, so writes run in order.
 */
public final class AppExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
