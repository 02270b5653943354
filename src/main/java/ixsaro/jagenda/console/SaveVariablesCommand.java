package ixsaro.jagenda.console;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ixsaro.console.Command;
import ixsaro.console.CommandExecutionException;
import ixsaro.console.Context;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.jagenda.persistence.agenda.BasicAgendaPersister;
import ixsaro.persistence.persisters.MapPersister;
import ixsaro.persistence.persisters.ReferenceCapablePersister;
import ixsaro.persistence.persisters.StringPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;

/**
 * Command that writes every console variable to a file as one persisted map, with annotations
 * written through an id-aware persister.
 */
public class SaveVariablesCommand implements Command {
	
	/**
	 * A {@link ReferenceCapablePersister} that persists {@link BasicAnnotation}s. Annotations are given unique ids. If an annotation already has an id, the stored 
	 * value is used. If not, a new unknown variable id is given.
	 *
	 */
	private class SaveVariablesAnnotationReferencePersister extends ReferenceCapablePersister<BasicAnnotation>{

		private TypeSpecificPersister<Object> subPersister;
		private Integer curUnknownId;
		private SortedMap<String,Object> sortedMap;
		
		/**
		 * Constructs a new SaveVariablesAnnotationReferencePersister from the given subPersister and sortedMap.
		 * 
		 * @param subPersister {@link TypeSpecificPersister} to use for persisting the objects
		 * @param sortedMap SortedMap from ids to objects to persist
		 */
		private SaveVariablesAnnotationReferencePersister(
				TypeSpecificPersister<Object> subPersister,
				SortedMap<String, Object> sortedMap) {
			this.subPersister = subPersister;
			this.sortedMap = sortedMap;
			this.curUnknownId = 0;
		}

		@Override
		public String noRefPersistObject(BasicAnnotation object)
				throws UnpersistableObjectException {
			return subPersister.persistObject(object);
		}

		@Override
		public String getReference(BasicAnnotation object) {
			// Every annotation is counted, the variables too, in the order they are written, as the
			// load numbers them: an unmatched annotation gets its count as its id.
			curUnknownId++;
			// Lookup is by identity, not equals, so an equal but distinct annotation object does
			// not reuse a variable's id.
			for(Map.Entry<String, Object> e: sortedMap.entrySet()){
				if(e.getValue() == object)
					return e.getKey();
			}
			
			return curUnknownId.toString();
		}
		
	}
	
	/**
	 * Compares two ids using their corresponding variable mappings: annotations come first, and
	 * ids of the same kind compare by name.
	 *
	 */
	private class SaveVariablesComparator implements Comparator<String>{

		private Map<String, Object> variables;
		
		/**
		 * Constructs a new SaveVariablesComparator with the given variables.
		 * @param variables
		 */
		private SaveVariablesComparator(
				Map<String, Object> variables) {
			this.variables = variables;
		}

		@Override
		public int compare(String o1, String o2) {
			boolean annotation1 = variables.get(o1) instanceof BasicAnnotation;
			if(annotation1 != variables.get(o2) instanceof BasicAnnotation){
				return annotation1 ? -1 : 1;
			}
			return o1.compareTo(o2);
		}
		
	}
	
	/**
	 * Created on the first call to getCommand; the private constructor keeps this the only
	 * instance.
	 */
	private static SaveVariablesCommand single = null;
	/**
	 * Retrieves an instance of this command.
	 * @return the instance
	 */
	public static SaveVariablesCommand getCommand(){
		if(single == null){
			single = new SaveVariablesCommand();
		}
		return single;
	}
	
	private SaveVariablesCommand(){
		
	}
	
	@Override
	public void execute(Context environment, Context executionContext)
			throws CommandExecutionException {
		
		// Expects "file" in the execution context and "variables", "consolePersister" and
		// "printStream" in the environment.
		File file = executionContext.getContext("file");
		Map<String, Object> variables = environment.getContext("variables");
		TypeSpecificPersister<Object> consolePersister = environment.getContext("consolePersister");
		
		// The same sorted map is handed to the persister so that annotation references resolve to
		// keys of the map being written.
		SortedMap<String, Object> sortedMap = new TreeMap<String, Object>(new SaveVariablesComparator(variables));
		MapPersister<String, Object> persister = new MapPersister<String, Object>(StringPersister.getStringPersister(),
				new SaveVariablesPersister(consolePersister, sortedMap));
		
		String result;
		try{
			// Must be filled before persisting, or getReference finds no ids and numbers every
			// annotation as unknown.
			sortedMap.putAll(variables);
			result = persister.persistObject(sortedMap);
		} catch(UnpersistableObjectException e){
			throw new CommandExecutionException("The console's variables could not be persisted properly.", e);
		}
		
		PrintStream outputStream;
		// The file is opened only after persisting succeeded, so a persistence failure leaves an
		// existing file untouched; FileOutputStream truncates it otherwise.
		try {
			outputStream = new PrintStream(new FileOutputStream(file));
		} catch (IOException e) {
			throw new CommandExecutionException("The savefile could not be opened.", e);
		}
		outputStream.println(result);
		outputStream.close();
		
		PrintStream printStream = environment.getContext("printStream");
		printStream.println("Variable mappings saved to: " + file.getAbsolutePath());
	}

	/**
	 * A TypeSpecificPersister that handles all objects that are not a BasicAgenda or a BasicAnnotation as other 
	 * persisters otherwise would.
	 *
	 */
	private class SaveVariablesPersister implements TypeSpecificPersister<Object>{

		
		private SaveVariablesAnnotationReferencePersister referencePersister;
		private TypeSpecificPersister<Object> subPersister;
		private BasicAgendaPersister agendaPersister;

		/**
		 * Constructs a new SaveVariablesPersister from the given arguments.
		 * @param subPersister {@link TypeSpecificPersister} to be used for most objects
		 * @param sortedMap to be used by the SaveVariablesAnnotationReferencePersister
		 */
		public SaveVariablesPersister(final TypeSpecificPersister<Object> subPersister, SortedMap<String, Object> sortedMap) {
			this.subPersister = subPersister;
			
			// A new reference persister per execution, so unknown ids restart at "1" on every
			// save.
			referencePersister = new SaveVariablesAnnotationReferencePersister(subPersister, sortedMap);
			agendaPersister = new BasicAgendaPersister(referencePersister);
		}

		@Override
		public String persistObject(Object object)
				throws UnpersistableObjectException {
			// Agendas and bare annotations share one reference persister, and so one id lookup and
			// one unknown-id counter.
			if(object instanceof BasicAnnotation){
				return referencePersister.persistObject((BasicAnnotation) object);
			}else if(object instanceof BasicAgenda){
				return agendaPersister.persistObject((BasicAgenda) object);
			}else{
				return subPersister.persistObject(object);
			}
		}
		
	}
	
}
