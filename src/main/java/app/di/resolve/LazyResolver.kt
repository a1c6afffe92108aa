/*
 * Runs one deferred resolution when get is called, and kind decides how owner, arg and key are
 * cast. Kind 0 cleans a certificate chain and narrows it to X.509, and 1 cleans a ScopeProvider's
 * chain for a module's host. Kind 2 fetches a ViewModel, 3 resolves a registry factory for a
 * class, and any other kind resolves the alarm fragment's view model. A mismatched argument type
 * throws ClassCastException.
 */
package app.di.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.eldavan.alarm.AlarmArgsSupplier
import ua.eldavan.alarm.AlarmFragment
import ua.eldavan.alarm.AlarmViewModel
import app.collections.CollectionUtils
import app.di.scope.ResolutionContext
import app.lifecycle.StoreOwner
import app.runtime.ServiceLocatorBase
import app.types.TypeNames
import app.viewmodel.ViewModelResolver
import com.facebook.CreationContext
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import kotlin.reflect.KClass
import org.koin.core.error.NoBeanDefFoundException
import util.Supplier

// Deferred resolution work, selected by kind.
class LazyResolver(
  val owner: Any,
  val arg: Any,
  val key: Any,
  val kind: Int
) : ServiceLocatorBase(0), Supplier<Any?> {

  override fun get(): Any? {
    when (kind) {
      0 -> {
        // Clean the certificate chain when a cleaner is set, then narrow to X.509
        val base = owner as ResolverHolder
        val input = arg as List<Certificate>
        // With no cleaner set, the input list is used unchanged; key must be the host string
        // passed to the cleaner.
        val certificates = base.cleaner?.clean(key as String, input) ?: input
        // Every element must be an X509Certificate, or the loop's cast throws ClassCastException.
        val converted = ArrayList<X509Certificate>(
          CollectionUtils.sizeOrDefault(certificates)
        )
        for (certificate in certificates) {
          converted.add(certificate as X509Certificate)
        }
        return converted
      }

      1 -> {
        val holder = owner as ResolverHolder
        // Unlike kind 0, this requires a cleaner, so a null cleaner throws NullPointerException.
        val cleaner = holder.cleaner!!
        val provider = arg as ScopeProvider
        val certificates = provider.certificates()
        return cleaner.clean((key as ModuleDefinition).url.host, certificates)
      }

      2 -> {
        val provider = owner as ViewModelProvider
        val source = arg as StoreOwner
        val viewModel = provider.get(key as Class<ViewModel>)
        return viewModel
      }

      3 -> {
        val clazz = arg as KClass<*>
        val resolutionContext = owner as ResolutionContext
        val instanceContext = resolutionContext.registry
        // Primary definitions win, and secondary ones are consulted only when no primary exists.
        // For example, one secondary match is used, two or more throw the ambiguity error, and
        // none falls through to the not-found error.
        var factory = instanceContext.definitions[clazz]
        if (factory == null) {
          val definitions = instanceContext.secondaryDefinitions[clazz]
          if (definitions != null && definitions.size == 1) {
            factory = definitions[0]
          } else if (definitions != null && definitions.size > 1) {
            throw NoBeanDefFoundException(
              "Found multiple definitions for type '${TypeNames.nameOf(clazz)}': $definitions. Please use the 'bind<P,S>()' function to bind your instance from primary and secondary types."
            )
          }
        }
        if (factory == null) {
          throw NoBeanDefFoundException(
            "No definition found for '${TypeNames.nameOf(clazz)}' has been found. Check your module definitions."
          )
        }
        // key is passed on as the creation context's supplier, together with the context's origin.
        val creationContext = CreationContext(
          resolutionContext.origin,
          resolutionContext,
          key as Supplier<Any?>
        )
        return factory.create(creationContext)
      }

      else -> {
        val fragment = owner as AlarmFragment
        // The class is fixed, while arg and key supply the qualifier and arguments passed to
        // ViewModelResolver.
        val clazz = AlarmViewModel::class
        val qualifier = arg as StateObserver
        val provider = key as AlarmArgsSupplier
        return ViewModelResolver.resolve(
          fragment,
          clazz,
          qualifier,
          provider
        )
      }
    }
  }
}
