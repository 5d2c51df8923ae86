package QuameTo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface com a assinatura dos métodos de interação com o espaço de tuplas.
 * addEntry para inserir itens, getMatches para obter uma tupla coincidente, mas
 * não deletada do espaço de tuplas e getMatchesAndRemove para obter uma tupla
 * e removê-la do espaço de tuplas.
 */

public interface TupleSpaceInterface extends Remote{

    /**
     * Entries cross RMI by serialization, so TupleEntry must stay Serializable.
     */
    public void addEntry(TupleEntry e) throws RemoteException;
    public TupleEntry getMatches(TupleEntry e) throws RemoteException;
    public TupleEntry getMatchesAndRemove(TupleEntry e) throws RemoteException;
}
