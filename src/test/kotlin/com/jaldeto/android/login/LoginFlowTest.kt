/*
 * Walks the start, onboarding, login, password reset and registration screens from MainActivity
 * through the LoginKit helpers. Links that the Backend mails are read back with mailedLink and
 * opened with openLink after the first activity is closed, so the reset and verify screens are
 * reached from the link itself.
 */
package com.jaldeto.android.login

import androidx.test.core.app.ActivityScenario
import com.jaldeto.android.MainActivity
import com.jaldeto.stubs.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Jobs 1–8 of the start and login issue, each from MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginFlowTest : LoginKit() {

    @Test
    fun startGoesToOnboardingWithoutSessionAndToMainGraphWithOne() {
        see("QuariNo - Haz de tu hogar mi hogar")
        logIn("adoptante@example.com", "adopta123")
        see("Principal")
        // Closing the scenario and launching a new one starts the app again. Landing on Principal
        // without the onboarding shows that the session was kept.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        see("Principal")
        assertTrue(!has("QuariNo - Haz de tu hogar mi hogar"))
    }

    @Test
    fun onboardingPagesThenLanding() {
        click("Continuar")
        see("Donde quieras que vayas hay un amigo")
        click("Continuar")
        see("Conéctese con dueños de mascotas a su alrededor")
        click("Empecemos")
        see("Iniciar sesión con correo")
    }

    @Test
    fun landingLeadsToLoginAndToRegister() {
        click("Saltar")
        click("¿No tienes una cuenta? Regístrate ahora")
        see("Añadir avatar")
        // Going back from the register screen returns to the landing, where the login button is
        // tapped next.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click("Iniciar sesión con correo")
        see("Iniciar Sesión")
    }

    @Test
    fun loginFormValidatesShowsBackendErrorAndLogsIn() {
        toLoginForm()
        click("Iniciar Sesión")
        see("El correo electrónico no puede estar vacío.")
        see("La contraseña no puede estar vacía.")
        // A value with no @ fails the format check, and a three-letter password fails the
        // six-character minimum.
        type("Introduzca el correo", "adoptante")
        type("Introduzca la Contraseña", "abc")
        click("Iniciar Sesión")
        see("Formato de correo electrónico no válido.")
        see("La contraseña debe tener al menos 6 caracteres.")
        // A well-formed but wrong password reaches the Backend, and its refusal is shown in a
        // dialog.
        fillLogin("adoptante@example.com", "mala123")
        see("Credenciales inválidas")
        click("Aceptar")
        fillLogin("adoptante@example.com", "adopta123")
        see("Principal")
    }

    @Test
    fun resetEmailIsValidatedAndSent() {
        toLoginForm()
        click("¿He olvidado la contraseña?")
        click("Enviar")
        see("El correo electrónico no puede estar vacío.")
        type("Introduzca el correo", "adoptante@")
        click("Enviar")
        see("Formato de correo electrónico no válido.")
        type("Introduzca el correo", "adoptante@example.com")
        click("Enviar")
        see("Envío exitoso")
        // The Backend mails a link under /auth/reset-password/, the kind of link
        // resetLinkChangesThePassword opens.
        assertTrue(mailedLink("adoptante@example.com").contains("/auth/reset-password/"))
    }

    @Test
    fun resetLinkChangesThePassword() {
        // The reset is requested straight from the Backend rather than through the screens. The
        // activity is then closed before the link is opened.
        post("auth/forgot-password", """{"email":"adoptante@example.com"}""")
        compose.activityRule.scenario.close()
        openLink(mailedLink("adoptante@example.com"))
        // Both password fields share one placeholder, and the last argument picks the first or the
        // second.
        type("Introduzca la contraseña", "nueva123", 0)
        type("Introduzca la contraseña", "nueva123", 1)
        click("Cambiar")
        click("OK")
        see("Iniciar Sesión")
        // The new password is checked on the Backend's user 1 before logging in with it.
        assertEquals("nueva123", Backend.users[1]!!.password)
        fillLogin("adoptante@example.com", "nueva123")
        see("Principal")
    }

    @Test
    fun registerFormValidatesAndCreatesTheAdopterWithAvatar() {
        click("Saltar")
        click("¿No tienes una cuenta? Regístrate ahora")
        click("Continuar")
        see("El nombre de usuario no puede estar vacío.")
        see("El correo electrónico no puede estar vacío.")
        type("Introduce el nombre de usuario", "E")
        type("Introduce el correo electrónico", "eva@example.com")
        type("Introduce la contraseña", "eva123", 0)
        // Differing passwords together with a one-letter name bring both errors at once.
        type("Introduce la contraseña", "eva124", 1)
        click("Continuar")
        see("El nombre de usuario debe tener al menos 2 caracteres.")
        see("Las contraseñas no coinciden.")
        type("Introduce el nombre de usuario", "Eva")
        // Only the second password field is corrected; the first already holds the wanted value.
        type("Introduce la contraseña", "eva123", 1)
        click("Añadir avatar")
        cropPicture()
        click("Continuar")
        see("Complete el registro")
        val eva = Backend.users.values.single { it.email == "eva@example.com" }
        assertEquals("Eva", eva.name)
        // The address is passed as the message, so a failure prints it.
        assertTrue(eva.imageURL, eva.imageURL.contains("/images/u"))
        assertTrue(mailedLink("eva@example.com").contains("/auth/verify-account/"))
    }

    @Test
    fun verifyLinkVerifiesTheAccount() {
        // The account is created by a direct call, so only the mailed verify link is left to test.
        post("auth/create", """{"name":"Eva","email":"eva@example.com","password":"eva123","imageURL":""}""")
        compose.activityRule.scenario.close()
        openLink(mailedLink("eva@example.com"))
        see("Registro exitoso")
        assertTrue(Backend.users.values.single { it.email == "eva@example.com" }.verified)
        click("OK")
        see("Iniciar Sesión")
    }
}
