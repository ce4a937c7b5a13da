/*
 * Shows one onboarding page whose image, title, description and button labels all come from the
 * view model's current page, and sends button taps back to that model. OnBoardingScreen collects
 * the model's state and hands it to OnBoardingScreenContent. That composable puts the page image
 * in the top area of LoginBaseScreen and OnBoardingScreenForeground in the bottom area. The
 * foreground lays out the texts and passes its two click lambdas down to OnBoardingButtons. A tap
 * calls the model's onSkipButtonClicked or onNextButtonClicked, and any new state the model emits
 * recomposes the whole tree. Leaving the screen happens only through the isSkipButtonClicked flag.
 */
package com.jaldeto.android.ui.screens.login.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeto.android.ui.screens.login.commons.LoginBackgroundContent
import com.jaldeto.android.ui.screens.login.commons.LoginBaseScreen
import com.jaldeto.android.ui.theme.red
import com.jaldeto.android.ui.theme.redLight

@Composable
fun OnBoardingScreen(
    model: OnBoardingViewModel = hiltViewModel(),
    onSkipOnBoardingScreen: () -> Unit
) {

    // collectAsState turns the model's state stream into Compose state, so each new emission
    // recomposes this screen and re-reads the current page.
    val uiState by model.uiState.collectAsState()

    // The effect is keyed on the flag, so it relaunches only when the flag changes value. The
    // callback therefore fires once per false-to-true change, not on every recomposition, and a
    // page change while the flag stays false does nothing.
    LaunchedEffect(uiState.isSkipButtonClicked) {
        if (uiState.isSkipButtonClicked) {
            onSkipOnBoardingScreen()
        }
    }

    // The continue tap is mapped to the model's onNextButtonClicked, and a plain Modifier is
    // passed, so no outer sizing reaches the content from the caller.
    OnBoardingScreenContent(
        uiState,
        modifier = Modifier,
        onSkipButtonClicked = { model.onSkipButtonClicked() },
        onContinueButtonClicked = { model.onNextButtonClicked() }
    )
}

@Composable
fun OnBoardingScreenContent(
    state: OnBoardingViewModel.OnBoardingUiState,
    modifier: Modifier = Modifier,
    onSkipButtonClicked: () -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    // The bottom area gets a fixed 400.dp height, and the top area shows the current page's
    // drawable; the first and third arguments of LoginBackgroundContent are fixed at false and a
    // no-op.
    LoginBaseScreen(
        height = 400.dp,
        topContent = {
            LoginBackgroundContent(false, state.page.drawableImageId, {})
        },
        bottomContent = {
            OnBoardingScreenForeground(
                state.page.title,
                state.page.description,
                state.page.isTwoButtonsVisible,
                state.page.firstButtonText,
                state.page.secondButtonText,
                modifier = modifier,
                onSkipButtonClicked = {
                    onSkipButtonClicked()
                },
                onContinueButtonClicked = {
                    onContinueButtonClicked()

                },
            )
        }
    )
}

@Composable
fun OnBoardingScreenForeground(
    title: String,
    description: String,
    twoButtonsVisible: Boolean,
    firstButtonText: String,
    secondButtonText: String,
    modifier: Modifier = Modifier,
    onSkipButtonClicked: () -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    // SpaceBetween spreads the children over the full padded height, pushing the title to the top
    // and the buttons to the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        Text(
            text = title,
            style = MaterialTheme.typography.headlineLarge.copy(
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier
                .padding(top = 20.dp),
            textAlign = TextAlign.Center
        )

        Text(
            text = description,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp),
            textAlign = TextAlign.Center
        )

        // This weighted spacer takes all leftover height, so the buttons stay at the bottom
        // however long the description is.
        Spacer(modifier = modifier.weight(1f))

        OnBoardingButtons(
            twoButtonsVisible,
            firstButtonText,
            secondButtonText,
            modifier = modifier,
            onSkipButtonClicked = { onSkipButtonClicked() },
            onContinueButtonClicked = { onContinueButtonClicked() })

    }
}

@Composable
fun OnBoardingButtons(
    twoButtonsVisible: Boolean,
    firstButtonText: String,
    secondButtonText: String,
    modifier: Modifier = Modifier,
    onSkipButtonClicked: () -> Unit,
    onContinueButtonClicked: () -> Unit
) {
    // The row has a fixed 36.dp height above 40.dp of bottom padding, and it spans the column's
    // padded width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 40.dp)
            .height(36.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first button is composed only when the page asks for two buttons, and it is the only
        // path to the skip callback.
        if(twoButtonsVisible){
            Button(
                onClick = {
                    onSkipButtonClicked()
                },
                modifier = modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = redLight.copy(alpha = 0.6f),
                    contentColor = Color.White
                ),
            ) {
                Text(text = firstButtonText)
            }
        }

        Spacer(modifier = modifier.width(16.dp))
        // Both buttons carry weight 1f, so they split the width left after the 16.dp spacer
        // equally. For example, a 328.dp row gives 312.dp to split, or 156.dp each, and a lone
        // continue button takes the whole 312.dp.
        Button(
            onClick = {
                onContinueButtonClicked()
            },
            modifier = modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(
                containerColor = red,
                contentColor = Color.White
            )
        ) {
            Text(text = secondButtonText)
        }
    }
}

@PreviewLightDark
@Composable
private fun OnBoardingScreen_Preview() {
    // The model comes from the hiltViewModel default, and skipping does nothing here.
    OnBoardingScreen(onSkipOnBoardingScreen = {})
}
