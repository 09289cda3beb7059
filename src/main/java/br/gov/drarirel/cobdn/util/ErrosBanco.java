/*
 * Turns database error codes into user-facing Portuguese messages, each returned as a ResultBd
 * holding a status and the message text. The two string lookups take five-character codes and
 * always return status 0. The int lookup picks one of three code tables according to the static
 * tipoBanco, which the instance setter writes and which falls back to "A" when unset. Because
 * tipoBanco is static, calling setTipoBanco on any instance changes how every later int lookup is
 * resolved, so it should run before errors are translated. An unknown code yields a generic "Erro
 * desconhecido!" message rather than an exception.
 */
package br.gov.drarirel.cobdn.util;

public class ErrosBanco {
    
    /**
     * Shared by all instances and read only by the int overload of getMensagemErro: "C" and "D"
     * select the first table, "B" the second and "A" the third, while any other value matches no
     * table and gives the unknown message.
     */
    private static String tipoBanco;
    
    /**
     * Holds no state of its own; an instance exists only so setTipoBanco can be called, since
     * every lookup method is static.
     */
    public ErrosBanco() {
        
    }
    
    /**
     * Writes the static field, so the choice is global rather than per instance; passing null
     * makes the next int lookup reset it to "A".
     */
    public void setTipoBanco(String tipo){
    	tipoBanco = tipo;
    }
    
    /**
     * Compares codErro against a fixed list with String.equals, case-sensitively and without
     * trimming, so "08p01" or " 08P01" falls through to the unknown message. Every branch leaves
     * stat at 0, so callers can only tell outcomes apart by the message text.
     */
    public final static ResultBd getMensagemErroPostGreSQL(String codErro){
    	int stat = 0;
    	// The fallback embeds the incoming code, so "ABCDE" gives "Erro desconhecido! (Cod:
    	// ABCDE)".
    	String msg = new String ("Erro desconhecido! (Cod: " + codErro +")");
    	
    	// Calling equals on codErro means a null code raises NullPointerException here, before any
    	// message is built.
    	if(codErro.equals("00001")){
    		msg = "Não foi possível abrir conexão com o banco de dados. \nVerifique se o arquivo do banco de dados está como 'Somente Leitura'!";
        	stat = 0;
    	}else if(codErro.equals("01007")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nPrivilégio de acesso não concedido (Erro: 01007)";
        	stat = 0;
    	}else if(codErro.equals("01006")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nPrivilégio de acesso não revogado (Erro: 01006)";
        	stat = 0;
    	}else if(codErro.equals("08000")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nA conexão gerou uma exceção (Erro: 08000)";
        	stat = 0;
    	}else if(codErro.equals("08003")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nConexão inexistente (Erro: 08003)";
        	stat = 0;
    	}else if(codErro.equals("08006")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nTentativa de conexão falhou (Erro: 08006)";
        	stat = 0;
    	}else if(codErro.equals("08001")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nO Cliente SQL não conseguiu estabelecer uma conexão com o Servidor. " +
    				"\nVerifique se a máquina está conectada a rede (Erro: 08001)";
        	stat = 0;
    	}else if(codErro.equals("08004")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nO Servidor rejeitou a conexão (Erro: 08004)";
        	stat = 0;
    	}else if(codErro.equals("08P01")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nViolação de Protocolo (Erro: 08P01)";
        	stat = 0;
    	}else if(codErro.equals("28000")){
    		// The same code "28000" maps to a longer message here than in getMensagemErro(String),
    		// so which string lookup a caller uses changes what the user sees.
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nFalha de autorização: Usuário ou Senha de acesso inválidos, ou " +
    				" \no arquivo pg_hba.conf no Servidor não possui o IP desta máquina (Erro: 28000)";
        	stat = 0;
    	}else if(codErro.equals("53300")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nLimite de conexões excedido (Erro: 53300)";
        	stat = 0;
    	}else if(codErro.equals("58P01")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nArquivo de banco não definido (Erro: 58P01)";
        	stat = 0;
    	}else if(codErro.equals("F0000")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nArquivo de configuração do Banco inválido(Erro: F0000)";
        	stat = 0;
    	}else if(codErro.equals("XX000")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nErro interno (Erro: XX000)";
        	stat = 0;
    	}else if(codErro.equals("XX001")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nBanco corrompido(Erro: XX001)";
        	stat = 0;
    	}else if(codErro.equals("XX002")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nÍndices corrompidos (Erro: XX002)";
        	stat = 0;
    	}else if(codErro.equals("3D000")){
    		msg = "Não foi possível estabelecer conexão com o banco de dados. " +
    				"\nNome de Banco de Dados inválido (Erro: 3D000)";
        	stat = 0;
    	}
		// stat is still 0 on every path, whether the code was known or not.
		return (new ResultBd (stat, msg));  	
    }
    
	/**
	 * Ignores tipoBanco and always uses the same three-entry table; any other string, including
	 * codes the other string lookup knows such as "08001", returns "Erro desconhecido!" with
	 * status 0, and a null code throws NullPointerException at the first equals.
	 */
	public final static ResultBd getMensagemErro(String codErro)
	{
		// Unlike the other string lookup, the fallback text carries no code, so the caller cannot
		// see from the message which unknown value came in.
		String msg = new String ("Erro desconhecido!");
		int stat = 0;
		
		if( codErro.equals("08S03") ){
			msg = "O hostname ou porta de conexão com o SqlServer estão incorretos"+
			" ou a máquina não está disponível!";
			stat=0;
		}else if(codErro.equals("08S01")){
			msg = "Conexão rejeitada pelo servidor SqlServer (Connetion refused: Connect)";
			stat=0;
		}else if(codErro.equals("28000")){
			msg = "Usuario ou senha inválido!";
			stat=0;
		}
		return (new ResultBd (stat, msg));
	}
	
	/**
	 * Chooses a table by tipoBanco, fills msg and a per-case stat, then, if the message differs
	 * from the default, replaces stat with the code itself. For example, with tipoBanco "A" and
	 * codErro 942 the switch sets the table-missing message and the final check makes stat 942;
	 * with an unlisted code such as 12345 stat stays 0.
	 */
	public final static ResultBd getMensagemErro(int codErro)
	{
		String msg = new String ("Erro desconhecido!");
		int stat = 0;
		
		// Assigning the field rather than a local makes the "A" default stick for all later calls
		// until setTipoBanco is called again.
		if(null == tipoBanco){
			tipoBanco = "A";
		}
		
		// "C" and "D" share this table; they differ only in the wording appended for code
		// 335544721 below.
		if(tipoBanco.equals("C") || tipoBanco.equals("D")){
			switch (codErro)
			{
				// erro: TAGs são iguais para Firebird e Interbase
				case 1:
					// Code 1 means something different per table: here it gives the read-only file
					// message, while under "A" it gives the integrity-violation message.
					msg = " Não foi possível abrir conexão com o banco de dados. " +
					"\nVerifique se o arquivo do banco de dados está como 'Somente Leitura'!";
					stat=0;
					break;
		        case 335544323:
		        	msg=" Não foi possível abrir conexão com o banco de dados. " +
		        	"\nO Banco de Dados parece estar corrompido ou náo é um tipo de arquivo válido!";
		        	stat=0;
		            break;
		        case 335544333:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544333).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544335:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544335).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544344:
		            msg="Não foi possível encontrar o arquivo de BANCO DE DADOS ou \no mesmo está CORROMPIDO (erro: 335544344).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544346:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544346).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544352:
		            msg=" Não foi possível abrir conexão com o banco de dados. " +
			    	"\nVerifique se o arquivo do banco de dados está como 'Somente Leitura'!";
		            stat=0;
		            break;
		        case 335544384:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544384).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544404:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544404).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544405:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544405).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544415:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544415).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544472:
		            msg=" Não foi possível abrir conexão com o banco de dados. " +
		            "\nVerifique se o Usuário e a Senha de conexão estão corretas!";
		            stat=0;
		            break;
		            
		        case 335544649:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544649).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544680:
		            msg="O BANCO DE DADOS está CORROMPIDO (erro: 335544680).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
		            stat=0;
		            break;
		        case 335544721:
		        	msg = "Não foi possível estabelecer conexão com o Banco de Dados. "+
					"\nVerifique se a máquina onde está o Banco de Dados possui um Firewall "+
					"\n(proteção contra invasões) ativo. Caso possua, deverá ser aberta a porta "+
					"\nTCP 3050 utilizada pelo Interbase/Firebird.";
		        	// Appends a different server name to the same firewall text, depending on
		        	// whether tipoBanco is "C" or "D", the only other value that reaches this
		        	// branch.
		        	if (tipoBanco.equals("C")){
		        		msg = msg + " Se não for o caso, verifique " + 
		        		'\n' + "se o servidor INTERBASE está instalado " +
		        		"ou ativo!";
		        	}else{
		        		msg = msg + " Se não for o caso, verifique " + 
		        		'\n' + "se o servidor FIREBIRD está instalado " +
		        		"ou ativo!";
		        		
		        	}
		        	stat=0;
		            break;
					// As the last case it needs no break; a case added after it would need a break
					// added here to avoid falling through.
					case 336920580:
						msg = "O BANCO DE DADOS está CORROMPIDO (erro: 336920580).\nExecute o Recuperador para tentar recuperar o banco (DB_CNS.GDB),\n ou restaure uma cópia de segurança (Backup)";
						stat = 0;
		    	}
		}
		
		// The three ifs are not chained with else, but tipoBanco holds a single value, so at most
		// one table is consulted per call.
		if (tipoBanco.equals("B")){

			switch (codErro)
			{
				// Code 0 is a real entry here, yet since the final check copies codErro into stat,
				// the returned status is still 0, the same status an unknown code gets; only the
				// message tells the two apart.
				case 0:
					msg = "O hostname ou porta de conexão com o SqlServer está incorreta"+
					" ou a máquina não está disponível!";
					stat=0;
					break;
				// Negative codes are matched as well; for -1 the returned status becomes -1 once
				// the final check runs.
				case -1:
					msg = "O driver do banco de dados não foi encontrado";
					stat = 0;
					break;
				case -2:
					msg = "Erro ao concluir a transação de banco de dados";
					stat = 0;
					break;
				// Several codes here also appear in the "C"/"D" table with different wording, so
				// the same number reads differently depending on tipoBanco.
				case 335544323:
					msg = "O arquivo selecionado não é um banco de dados válido!";
					stat = 0;
					break;
				case 335544344:
					msg = "Erro na abertura do arquivo. O caminho para o banco de dados não é válido!";
					stat = 0;
					break;
				case 335544472:
					msg = "Usuario ou senha inválido!";
					stat = 0;
					break;
				case 335544721:
					msg = "Impossível completar o caminho de rede para o servidor solicitado. Verifique se a máquina está com o nome correto, ligada e o se o banco está no ar.";
					stat = 0;
					break;
				case 4060:
					msg = "DatabaseName do SqlServer incorreto!";
					stat = 0;
					break;
				case 18456:
					msg = "Usuário ou senha do SqlServer incorreto!";
					stat = 0;
					break;
			}
		}	
		
		// This is also the table used when tipoBanco was never set, because of the default
		// assigned above.
		if (tipoBanco.equals("A")){
			switch (codErro)
			{
				// 17002 and 8001 never assign stat, unlike the cases after them, but the check
				// after the switch still sets the returned status to the code.
				case 17002:
					msg = " Nome de serviço incorreto!";
					break;
				case 8001:
					msg = " Tag de conexão incorreta!";
					break;
		    	case 1400:
		    		msg = " Não pode inserir NULO no campo da tabela!";
		    		stat=0;
		    		break;
		    	case 1401:
		    		msg = " Valor inserido muito grande para coluna!";
		    		stat = 6;
		    		break;
		    	case 1407:
		    		msg = " Não pode atualizar o campo para NULO!";
		    		stat=0;
		    		break;
		    	case 57:
		    		msg = " Número máximo de bloqueios(locks) de tabelas temporárias excedeu!";
		    		stat=0;
		    		break;
		    	case 4050:
		    		msg = " Nome de procedimento ou função inválido!";
		    		stat=0;
		    		break;
		    	case 1501:
		    		msg = " Criação do banco de dados falhou!";
		    		stat=0;
		    		break;
		    	case 1483:
		    		msg = " Comprimento inválido para DATA ou NÚMERO!";
		    		stat=0;
		    		break;
		    	case 919:
		    		msg = " Função inválida!";
		    		stat=0;
		    		break;
				case 920:
					msg = " Operador relacional inválido!";
					stat = 0;
					break;
		    	case 936:
		    		msg = " Comando não encontrado!";
		    		stat=0;
		    		break;
		    	case 1418:
		    		msg = " Índice especificado não existe!";
		    		stat=0;
		    		break;
		    	case 921:
		    		msg = " Fim inesperado de comando SQL!";
		    		stat=0;
		    		break;
		    	case 1:
		    		msg = " Violação de restrição de integridade!";
		    		stat=0;
		    		break;
		    	case 60:
		    		msg = " Paralisação do sistema enquanto aguardava por recurso (deadlock)!";
		    		stat=0;
		    		break;
		    	case 51:
		    		msg = " Tempo limite excedido!";
		    		stat=0;
		    		break;
		    	case 933:
		    		msg = " Comando SQL não terminado corretamente!";
		    		stat=0;
		    		break;
		    	case 902:
		    		msg = " Tipo de dado inválido!";
		    		stat=0;
		    		break;
		    	case 1031:
		    		msg = " Privilégios insuficientes!";
		    		stat=0;
		    		break;
		    	case 1482:
		    		msg = " Set de caracteres não reconhecido!";
		    		stat=0;
		    		break;
		    	case 1452:
		    		msg = " Não pode criar chave primária pois existem repetições na tabela!";
		    		stat=0;
		    		break;
		    		
		    	case 1918:
		    		msg = " Nome de usuário não existe!";
		    		stat=0;
		    		break;
		    	case 1447:
		    		msg = " ALTER TABLE não opera em colunas agrupadas!";
		    		stat=0;
		    		break;
		    	case 1449:
		    		msg = " Coluna contém valores nulos; não pode alterar para NOT NULL!";
		    		stat=0;
		    		break;
		    	case 1087:
		    		msg = " Erro ao iniciar Oracle!";
		    		stat=0;
		    		break;
		    	case 18:
		    		msg = " Número máximo de sessões excedeu!";
		    		stat=0;
		    		break;
		    	case 19:
		    		msg = " Número máximo de licenças de sessão excedeu!";
		    		stat=0;
		    		break;
		    	case 1034:
		    		msg = " Oracle não disponível ou não iniciado!";
		    		stat=0;
		    		break;
		    	case 1116:
		    		msg = " Erro abrindo arquivo!";
		    		stat=0;
		    		break;
		    	case 1070:
		    		msg = " Usando uma versão antiga do Oracle para o servidor!";
		    		stat=0;
		    		break;
		    	case 1476:
		    		msg = " Divisão por zero!";
		    		stat=0;
		    		break;
		    	case 952:
		    		msg = " Palavra chave GROUP BY é requerida!";
		    		stat=0;
		    		break;
		    	case 1073:
		    		msg = " Erro de conexão fatal: tipo de chamada não reconhecido!";
		    		stat=0;
		    		break;
		    	case 900:
		    		msg = " Declaraão de SQL inválida!";
		    		stat=0;
		    		break;
		    	case 901:
		    		msg = " Comando CREATE inválido!";
		    		stat=0;
		    		break;
		    	case 1040:
		    		msg = " Caractere inválido para senha; Oracle não iniciado!";
		    		stat=0;
		    		break;
		    	case 1017:
		    		msg = " Usuário/senha inválida; Oracle não iniciado!";
		    		stat=0;
		    		break;
		    	case 1092:
		    		msg = " Sessão do Oracle terminada. Desconexão efetuada!";
		    		stat=0;
		    		break;
		    	case 909:
		    		msg = " Número inválido de argumentos!";
		    		stat=0;
		    		break;
		    	case 911:
		    		msg = " Caracter inválido!";
		    		stat=0;
		    		break;
		    	case 917:
		    		msg = " Comando faltando vírgula!";
		    		stat=0;
		    		break;
		    	case 927:
		    		msg = " Comando faltando sinal de igual!";
		    		stat=0;
		    		break;
		    	case 932:
		    		msg = " Tipo de dados incompatíveis!";
		    		stat = 7;
		    		break;
		    	case 940:
		    		msg = " Comando ALTER inválido!";
		    		stat=0;
		    		break;
		    	case 942:
		    		msg = " Tabela ou visão não existe!";
		    		stat = 5;
		    		break;
		    	case 953:
		    		msg = " Nome de Índice inválido!";
		    		stat=0;
		    		break;
		    	case 967:
		    		msg = " Palavra chave WHERE não encontrada!";
		    		stat=0;
		    		break;
		    	case 1012:
		    		msg = " Oracle não iniciado!";
		    		stat=0;
		    		break;
		    	case 1079:
		    		msg = " Banco de dados Oracle não foi criado corretamente," +
		    		" operação cancelada!";
		    		stat=0;
		    		break;
		    	case 1435:
		    		msg = " Usuário não existe!";
		    		stat=0;
		    		break;
		    	case 70:
		    		msg = " Nome de comando não é válido!";
		    		stat=0;
		    		break;
		    	case 957:
		    		msg = " Nome de coluna duplicado!";
		    		stat=0;
		    		break;
		    	case 903:
		    		msg = " Nome de tabela inválido!";
		    		stat = 5;
		    		break;
		    	case 904:
		    		msg = " Nome de coluna inválido!";
		    		stat = 4;
		    		break;
		    	case 964:
		    		msg = " Nome de tabela não encontrado na cláusula FROM!";
		    		stat=0;
		    		break;
		    	case 985:
		    		msg = " Nome de programa inválido - Erro de sintaxe!";
		    		stat=0;
		    		break;
			}
		}
		
		// Recognition is detected by comparing against the default text, so every table message
		// must differ from "Erro desconhecido!" or its code would be reported with status 0.
		if(!msg.equals("Erro desconhecido!")){
			stat = codErro;
		}	
		return (new ResultBd (stat, msg));
	}
}
