/*
 * Composable helpers that keep one animated value per call site. The value is created once, and
 * its start, target and spec are updated after compositions where they change. Its subscription is
 * tied to the current host.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember

@Composable
fun rememberFloatAnimation(
	animatedContentHost: AnimatedContentHost,
	targetValue: Float,
	spec: DelayedSpec,
	label: String = "FloatAnimation"
): AnimatedContentHost.AnimatedValue {
	// Always starts from 0f with the float converter, so only the target and spec vary between
	// calls.
	return rememberAnimation(
		animatedContentHost, 0f, targetValue,
		Converters.floatConverter, spec, label
	)
}

@Composable
fun rememberAnimation(
	animatedContentHost: AnimatedContentHost,
	objFrom: Number,
	objTo: Number,
	converter: TwoWayConverter<Number, *>,
	spec: DelayedSpec,
	label: String
): AnimatedContentHost.AnimatedValue {
	// Created on the first composition only, so later argument changes reach it through the side
	// effect below.
	val animatedValue = remember {
		unnamed.AnimatedValue(objFrom, objTo, converter, spec)
	}
	// Rebuilt only when start, target or spec change, and SideEffect runs it after every
	// successful composition.
	val stateUpdateAction = remember(objFrom, objTo, spec) {
		StateUpdateAction(objFrom, animatedValue, objTo, spec)
	}
	SideEffect(stateUpdateAction)
	val subscriptionLambda = remember(animatedContentHost) {
		SubscriptionLambda(animatedContentHost, animatedValue)
	}
	// Under key(host), a different host starts a new group, so the previous effect's remembered
	// state is dropped.
	key(animatedContentHost) {
		ComposeRememberUtils.disposableEffect(animatedValue, subscriptionLambda)
	}
	return animatedValue
}

@Composable
fun rememberAnimationState(i: Int, label: String): AnimatedContentHost {
	// One host per call site, and RunEffectWithCallback(0) is called on every composition.
	val animatedContentHost = remember { AnimatedContentHost() }
	animatedContentHost.RunEffectWithCallback(0)
	return animatedContentHost
}
