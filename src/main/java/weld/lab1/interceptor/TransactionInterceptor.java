package weld.lab1.interceptor;

import javax.annotation.Resource;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.slf4j.Logger;

@Transactional
@Interceptor
public class TransactionInterceptor {
	
	@Inject
	private Logger logger;
	
	@Resource
	private UserTransaction transaction;
	
	@AroundInvoke
	public Object doInTransaction(InvocationContext context) throws Exception {
		logger.info("Start transaction for {}, instance={}", context.getTarget().getClass().getName(), context.getTarget());
		
		// Only a transaction begun here is committed or rolled back here. A transaction that
		// already exists is left for its owner to end.
		boolean transactionExisted = true;
		
		//verifica se ha alguma transcao
		if (transaction.getStatus() == Status.STATUS_NO_TRANSACTION) {
			transactionExisted = false;
		}
		
		//se nao houver, entao cria uma nova
		if (!transactionExisted) {
			transaction.begin();
		}
		
		/**
		 * Chama o proximo interceptor. Em outras palavras. Estamos encapsulando toda a chamada
		 * do metodo em uma transacao.
		 * Caso alguma falha ocorrer na execucao do metodo. Sera feito um rollback.
		 * Caso nao haja erro, a transacao sera efetuada.
		 */
		Object result = null;
		try {
			result = context.proceed();			
		} catch (Exception e) {
			if (!transactionExisted) {
				transaction.rollback();
			}
			logger.info("Transaction rolledback.");
			// Rethrowing keeps the failure visible to the caller, so an outer transaction owner
			// can roll back as well.
			throw e;
		}

		if (!transactionExisted) {
			transaction.commit();
		}
		logger.info("Transaction commited.");
		return result;
	}

}
