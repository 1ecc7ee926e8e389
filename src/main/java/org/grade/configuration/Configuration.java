/*
 * Insertion-ordered map that Jackson reads and writes as a JSON object.
 */
package org.grade.configuration;

import java.util.LinkedHashMap;

import org.grade.common.annotation.Qualifiers;

@Qualifiers.New
public class Configuration extends LinkedHashMap<String, Object> {
}
