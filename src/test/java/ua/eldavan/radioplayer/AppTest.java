/*
 * Checks that the Robolectric application is App and that every Koin binding it registers resolves
 * to a non-null instance. Root-scope bindings are fetched from the root scope. Others are fetched
 * from a scope created or reused for their scope qualifier, with the qualifier's value as the
 * scope id.
 */
package ua.eldavan.radioplayer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends RadioTest {

    @Test
    public void appStartsKoinAndEveryBindingResolves() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Koin koin = GlobalContext.INSTANCE.get();
        Scope root = koin.getScopeRegistry().getRootScope();
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            // A scoped binding (the alarm screens' "alarm_creation") resolves in a scope of its kind.
            Qualifier scopeQualifier = factory.getBeanDefinition().getScopeQualifier();
            // Using the qualifier value as the scope id means bindings of the same scope kind
            // share one scope instance here.
            Scope scope = scopeQualifier.equals(root.getScopeQualifier()) ? root
                    : koin.getOrCreateScope(scopeQualifier.getValue(), scopeQualifier, null);
            // The bean definition's text is the failure message, so a binding that resolves to
            // null is named.
            assertNotNull(factory.getBeanDefinition().toString(),
                    scope.get(factory.getBeanDefinition().getPrimaryType(), null, null));
        }
    }
}
