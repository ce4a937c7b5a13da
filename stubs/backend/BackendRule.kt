// Part of the stand-in backend (see Backend.kt): the JUnit rule that starts it for a test.
package com.jaldeto.stubs.backend

import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * Starts the stand-in backend (once per JVM) and puts it back to the seed before each test, so every
 * test sees the same users, shelters and pets and an empty mailbox. Give it `order = 0`, before the
 * compose rule, so it listens before the activity starts. Tests read and change its state through
 * `Backend` (mailbox, users, pets, …).
 */
class BackendRule : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            Backend.start()
            Backend.reset()
            base.evaluate()
        }
    }
}
