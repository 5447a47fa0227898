package app.sync

import java.util.concurrent.locks.ReentrantLock

/**
 * A lock shared by the users of one resource.
 */
class SharedLock : ReentrantLock()
