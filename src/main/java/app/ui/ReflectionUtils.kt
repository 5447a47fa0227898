/*
 * Reflection helpers. newInstance builds an object through a no-argument constructor and recurses
 * to build the enclosing instance for inner classes. It prints and swallows the reflective
 * failures it catches and returns null. findTypeArgument picks a class out of a superclass's
 * generic arguments.
 */
package app.ui

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ReflectionUtils {

    fun <T> newInstance(clazz: Class<*>): T? {
        try {
            // Classes that are not members, or are static members, take the no-argument path; only
            // inner member classes need an outer instance.
            if (!clazz.isMemberClass || Modifier.isStatic(clazz.modifiers)){
                val constructor = clazz.getDeclaredConstructor()
                constructor.isAccessible = true
                return constructor.newInstance() as T
            }else{
                // 非静态内部类：按外部类类型查找构造函数，外部类实例同样由本方法创建
                val constructor = clazz.getDeclaredConstructor(clazz.declaringClass)
                constructor.isAccessible = true
                // For Outer.Inner, Outer's no-argument constructor runs first; if that returns
                // null, null is passed as the outer reference.
                return constructor.newInstance(newInstance<Any>(clazz.declaringClass)) as T
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 在类[clazz]父类的泛型参数中，查找第一个可赋值给[inClass]的类
     */
    fun findTypeArgument(clazz: Class<*>, inClass: Class<*>): Class<*>? {
        val superClass = clazz.genericSuperclass
        // Only the direct superclass is checked, so for Foo : Base<Bar> it finds Bar, while a raw
        // or non-generic superclass gives null.
        if (superClass is ParameterizedType) {
            for (superArg: Type in superClass.actualTypeArguments) {
                if (superArg is Class<*>) {
                    if (inClass.isAssignableFrom(superArg)) {
                        return superArg
                    }
                }
            }
        }
        return null
    }
}
