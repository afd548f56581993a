/*
 * Stand-in for Expo's module definition builder (Name, Function, AsyncFunction). A function is
 * called by name with the arguments that JS passes; an async function runs at once, its value is
 * what the promise resolves to and a throw is its rejection.
 */
package expo.modules.kotlin.modules

class ModuleDefinitionData(val name: String, private val functions: Map<String, (Array<out Any?>) -> Any?>) {
  fun call(function: String, vararg args: Any?): Any? =
    (functions[function] ?: throw IllegalArgumentException("$name has no function '$function'"))(args)
}

class ModuleDefinitionBuilder {
  private var name = ""
  private val functions = mutableMapOf<String, (Array<out Any?>) -> Any?>()

  fun Name(name: String) {
    this.name = name
  }

  @Suppress("UNCHECKED_CAST")
  fun <P0> Function(name: String, body: (P0) -> Any?) {
    functions[name] = { args -> body(args.single() as P0) }
  }

  fun AsyncFunction(name: String, body: () -> Any?) {
    functions[name] = { _ -> body() }
  }

  fun build() = ModuleDefinitionData(name, functions)
}

fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block).build()
