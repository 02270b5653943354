/*
 * Writes a BasicAgenda as Agenda followed by its persisted annotation set, the form
 * BasicAgendaParser reads back. Annotations are filtered to BasicAnnotation instances, and the
 * result is written by a SetPersister wrapping the annotation persister given to the constructor.
 */
package ixsaro.jagenda.persistence.agenda;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ixsaro.jagenda.engine.Annotation;
import ixsaro.jagenda.engine.BasicAgenda;
import ixsaro.jagenda.engine.BasicAnnotation;
import ixsaro.persistence.persisters.SetPersister;
import ixsaro.persistence.persisters.TypeSpecificPersister;
import ixsaro.persistence.persisters.UnpersistableObjectException;
import ixsaro.persistence.persisters.VariableSubstitutionPersister;

public class BasicAgendaPersister extends VariableSubstitutionPersister<BasicAgenda> {
	private SetPersister<BasicAnnotation> setPersister;
	
	public BasicAgendaPersister(TypeSpecificPersister<BasicAnnotation> persister) {
		// No space is written after Agenda, and the parser accepts the text with or without one.
		super("Agenda@annotations");
		setPersister=new SetPersister<BasicAnnotation>(persister);
	}

	@Override
	public Map<String, String> getVariableValues(BasicAgenda object) throws UnpersistableObjectException {
		Map<String,String> variables=new HashMap<String,String>();
		Set<BasicAnnotation> basicAnnotations=new HashSet<BasicAnnotation>();
		// An annotation that is not a BasicAnnotation is left out of the output, because the set
		// persister only accepts BasicAnnotation.
		for (Annotation a : object.getAnnotations()) {
			if (a instanceof BasicAnnotation) {
				basicAnnotations.add((BasicAnnotation)a);
			}
		}
		variables.put("annotations", setPersister.persistObject(basicAnnotations));
		return variables;
	}

}
