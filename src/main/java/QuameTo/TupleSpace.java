package QuameTo;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

/**
 * Espaço de tuplas servido por RMI. Mantém as tuplas em memória; uma tupla
 * coincide com o modelo quando a sua signature casa com a signature do modelo
 * (regex) e os seus valores são iguais aos do modelo, salvo os NULLCHAR (~).
 */
public class TupleSpace extends UnicastRemoteObject implements TupleSpaceInterface {

    private final ArrayList<TupleEntry> entries = new ArrayList<>();
    /** Referência que impede a coleta do objeto exportado enquanto o servidor roda. */
    private static TupleSpace space;

    public TupleSpace() throws RemoteException {
    }

    public synchronized void addEntry(TupleEntry e) {
        entries.add(e);
    }

    public synchronized TupleEntry getMatches(TupleEntry e) {
        for (TupleEntry entry : entries) {
            // Each stored signature is tested against the template's signature as the pattern, so
            // direction matters; the first hit in insertion order wins, and null means nothing
            // matched.
            if (entry.getSignature().matches(e.getSignature()) && entry.equals(e)) {
                return entry;
            }
        }
        return null;
    }

    public synchronized TupleEntry getMatchesAndRemove(TupleEntry e) {
        // The same monitor is re-entered, so lookup and removal happen as one atomic step; when
        // nothing matches, null is returned.
        TupleEntry entry = getMatches(e);
        entries.remove(entry);
        return entry;
    }

    /**
     * Cria o registro RMI na porta dada (1099 por omissão) e publica nele
     * o espaço de tuplas sob o nome TupleSpace.
     */
    public static void main(String[] args) throws RemoteException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
        space = new TupleSpace();
        LocateRegistry.createRegistry(port).rebind("TupleSpace", space);
        System.out.println("Espaço de tuplas servindo na porta " + port);
    }
}
