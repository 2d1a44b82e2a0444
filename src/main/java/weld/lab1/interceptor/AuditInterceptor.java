package weld.lab1.interceptor;

import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;

import org.slf4j.Logger;

/**
 * Um intereptador para auditar a chamada a metodos.
 */

@Audited //anotacao de interceptacao
@Interceptor 
/*
 * @Interceptor: indica para o CDI que aq se trada de um interceptador.
 * Todas as classes com essa anotacao deve ter apenas um metodo anotado
 * com @AroundInvoke. CDI permite que seja qualquer nome e nao obrigatoriamente "audit".
 * O metodo annotado que intercepta sera chamado via refleecao pelo CDI 
 */
public class AuditInterceptor {

	@Inject
	Logger logger;
	
	@AroundInvoke
	public Object audit(InvocationContext context) throws Exception {
		logger.info("Method {} on Bean {} invoked.", context.getMethod(), context.getTarget().getClass()); 
		// Returns the method's own result and lets its exceptions pass unchanged. Without proceed,
		// the intercepted method would never run.
		return context.proceed(); //proceed continua a execucao do metodo interceptado.
	}



}
