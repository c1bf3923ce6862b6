package androidx.room

import androidx.work.impl.WorkDatabase

import java.util.concurrent.atomic.AtomicBoolean

abstract class l_2(database: WorkDatabase) {
	@JvmField
	val a: WorkDatabase = database

	@JvmField
	val b: AtomicBoolean = AtomicBoolean(false)

	@JvmField
	val c: Lazy<androidx.sqlite.db.framework.h> = lazy { b() }

	/**
	 * Subclasses must implement this method and return the SQL statement to use in this database.
	 *
	 * @return a SQL statement
	 */
	abstract fun c(): String?

	fun a(): androidx.sqlite.db.framework.h {
		// The database check runs even when the shared statement is handed out.
		a.a()
		// The shared statement is handed out once at a time; other callers get a fresh one.
		return if (b.compareAndSet(false, true)) {
			c.value
		} else {
			b()
		}
	}

	fun b(): androidx.sqlite.db.framework.h {
		val statement = c()
		a.a()
		a.b()
		return a.h().D().e(statement)
	}

	/**
	 * Call this to release a claimed statement.
	 *
	 * @param statement Statement to be released.
	 */
	fun d(statement: androidx.sqlite.db.framework.h) {
		// Only the shared statement clears the claim; fresh ones are ignored. Reading c.value
		// compiles the shared statement if it is not yet made.
		if (c.value === statement) {
			b.set(false)
		}
	}
}
